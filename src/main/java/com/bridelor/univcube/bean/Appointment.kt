/*
 * Holds one record that Gson fills from the JSON keys named in each @SerializedName; every
 * property is mutable and has a default, so the class can also be built with no arguments and
 * filled in later.
 */
package com.bridelor.univcube.bean

import com.google.gson.annotations.SerializedName

data class Appointment(
    @SerializedName("bookState")
    var bookState: Int = 0,
    @SerializedName("consultPriceConfId")
    var consultPriceConfId: Int = 0,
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
