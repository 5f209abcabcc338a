package com.bridelor.univcube.bean

import com.google.gson.annotations.SerializedName

/**
 * 预约的param
 */
data class VoiceOrderParam(
    @SerializedName("consultPriceConfId")
    var consultPriceConfId: String? = "",
    @SerializedName("daySlice")
    var daySlice: String? = "",
    @SerializedName("teacherId")
    var teacherId: String? = "",
    @SerializedName("timeSlice")
    var timeSlice: String? = "",
    @SerializedName("weekNo")
    var weekNo: Int? = null,
)
