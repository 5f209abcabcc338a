/*
 * Maps one time slice of a teacher, with a choose flag and a nested appointment, from JSON.
 */
package com.bridelor.univcube.bean

import com.google.gson.annotations.SerializedName

/**
 * All defaults are non-null (0, empty strings, a fresh ConsultAppointment), so absent keys never
 * leave a field null.
 */
data class TeacherTimeSlice(
    @SerializedName("choose")
    var choose: Int = 0,
    @SerializedName("consultAppointment")
    var consultAppointment: ConsultAppointment = ConsultAppointment(),
    @SerializedName("createTime")
    var createTime: String = "",
    @SerializedName("teacherId")
    var teacherId: String = "",
    @SerializedName("timeSlice")
    var timeSlice: String = ""
)
