/*
 * Holds two strings and a nested TeacherTimeSlice, each filled by Gson from its named JSON key.
 */
package com.bridelor.univcube.bean

import com.google.gson.annotations.SerializedName

/**
 * Each instance gets its own default TeacherTimeSlice, not a shared one.
 */
data class BookingInfoByDate(
    @SerializedName("hourStr")
    var hourStr: String = "",
    @SerializedName("teacherTimeSlice")
    var teacherTimeSlice: TeacherTimeSlice = TeacherTimeSlice(),
    @SerializedName("timeSlice")
    var timeSlice: String = ""
)
