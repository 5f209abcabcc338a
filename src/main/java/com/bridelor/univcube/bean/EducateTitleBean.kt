/*
 * Maps one dictionary entry from JSON with Gson. It holds a numeric code, a label, a sort order, a
 * type and a value, along with audit fields and the list of titles grouped under that entry.
 */
package com.bridelor.univcube.bean

import com.google.gson.annotations.SerializedName

/**
 * Fields typed Any? accept whatever JSON shape arrives. Their Any() default is a plain object
 * rather than null, so a missing key still leaves a non-null placeholder. These defaults apply
 * only when Gson builds the object through the no-argument constructor.
 */
data class EducateTitleBean(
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
    var titleList: List<Title> = ArrayList(),
    @SerializedName("updateBy")
    var updateBy: String = "",
    @SerializedName("updateTime")
    var updateTime: Any? = Any()
)
