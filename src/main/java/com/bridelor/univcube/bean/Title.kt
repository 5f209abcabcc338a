/*
 * Title maps one dictionary entry from JSON via Gson using the SerializedName keys. Every
 * parameter has a default, so Kotlin generates a no-arg constructor and keys missing from the JSON
 * keep these defaults.
 */
package com.bridelor.univcube.bean

import com.google.gson.annotations.SerializedName

/**
 * The Any? fields start as a bare Any() rather than null. When filled, they hold whatever Gson
 * builds for an untyped value, such as a map, list, number or string.
 */
data class Title(
    @SerializedName("consultPriceConf")
    var consultPriceConf: Any? = Any(),
    @SerializedName("createBy")
    var createBy: String = "",
    @SerializedName("createTime")
    var createTime: String = "",
    @SerializedName("cssClass")
    var cssClass: Any? = Any(),
    @SerializedName("dictCode")
    var dictCode: Int = 0,
    @SerializedName("dictLabel")
    var dictLabel: String = "",
    @SerializedName("dictSort")
    var dictSort: Int = 0,
    @SerializedName("dictType")
    var dictType: String = "",
    @SerializedName("dictValue")
    var dictValue: String = "",
    @SerializedName("isDefault")
    var isDefault: String = "",
    @SerializedName("listClass")
    var listClass: Any? = Any(),
    @SerializedName("remark")
    var remark: Any? = Any(),
    @SerializedName("status")
    var status: String = "",
    @SerializedName("titleList")
    var titleList: Any? = Any(),
    @SerializedName("updateBy")
    var updateBy: String = "",
    @SerializedName("updateTime")
    var updateTime: String? = ""
)
