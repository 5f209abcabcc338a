/*
 * One consultation price setting with its type, creation time, state and unit; it shares the
 * consultPriceConfId key with ConsultAppointment.
 */
package com.bridelor.univcube.bean

import com.google.gson.annotations.SerializedName

/**
 * price is an Int and unit is a separate string; state is text here but an Int in
 * ConsultAppointment.
 */
data class ConsultPriceConf(
    @SerializedName("consultPriceConfId")
    var consultPriceConfId: String = "",
    @SerializedName("consultType")
    var consultType: String = "",
    @SerializedName("createTime")
    var createTime: String = "",
    @SerializedName("price")
    var price: Int = 0,
    @SerializedName("state")
    var state: String = "",
    @SerializedName("unit")
    var unit: String = ""
)
