package com.bridelor.univcube.bean

import com.google.gson.annotations.SerializedName

/**
 *@class VoiceOrderBean
 *
 */
data class VoiceOrderBean(
    @SerializedName("appointment")
    var appointment: Appointment = Appointment(),
    @SerializedName("consultPriceConfId")
    var consultPriceConfId: String = "",
    @SerializedName("consultTypeId")
    var consultTypeId: String = "",
    @SerializedName("domainId")
    var domainId: String = "",
    @SerializedName("finishTime")
    var finishTime: String = "",
    @SerializedName("orderId")
    var orderId: String = "",
    @SerializedName("orderNo")
    var orderNo: String = "",
    @SerializedName("payment")
    var payment: String = "",
    @SerializedName("state")
    var state: String = "",
    @SerializedName("student")
    var student: Student = Student(),
    @SerializedName("studentId")
    var studentId: String = "",
    @SerializedName("teacher")
    var teacher: Teacher = Teacher(),
    @SerializedName("teacherId")
    var teacherId: String = ""
)
