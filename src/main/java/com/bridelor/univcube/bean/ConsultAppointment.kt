/*
 * One consultation slot that links a teacher, domain and price configuration to a week number, day
 * slice and time slice.
 */
package com.bridelor.univcube.bean

import com.google.gson.annotations.SerializedName

/**
 * bookState and yuState are plain integer states; any missing key leaves zero or an empty string.
 */
data class ConsultAppointment(
    @SerializedName("bookState")
    var bookState: Int = 0,
    @SerializedName("consultPriceConfId")
    var consultPriceConfId: String = "",
    @SerializedName("daySlice")
    var daySlice: String = "",
    @SerializedName("domainId")
    var domainId: String = "",
    @SerializedName("teacherId")
    var teacherId: String = "",
    @SerializedName("timeSlice")
    var timeSlice: String = "",
    @SerializedName("weekNo")
    var weekNo: Int = 0,
    @SerializedName("yuState")
    var yuState: Int = 0
)
