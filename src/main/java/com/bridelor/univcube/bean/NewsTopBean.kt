/*
 * Holds one news entry mapped by Gson, each property tied to the JSON key named in its annotation.
 */
package com.bridelor.univcube.bean

import com.google.gson.annotations.SerializedName

/**
 * scan and updateTime are typed Any?, so they keep whatever generic form Gson gives untyped JSON
 * values, and their defaults are bare Any instances.
 */
data class NewsTopBean(
    @SerializedName("createBy")
    var createBy: String = "",
    @SerializedName("createTime")
    var createTime: String = "",
    @SerializedName("description")
    var description: String = "",
    @SerializedName("domainId")
    var domainId: String = "",
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("isHeader")
    var isHeader: String = "",
    @SerializedName("isShow")
    var isShow: String = "",
    @SerializedName("picUrl")
    var picUrl: String = "",
    @SerializedName("scan")
    var scan: Any? = Any(),
    @SerializedName("title")
    var title: String = "",
    @SerializedName("updateBy")
    var updateBy: String = "",
    @SerializedName("updateTime")
    var updateTime: Any? = Any()
)
