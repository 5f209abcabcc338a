/*
 * Holds one record that Gson reads, with each property bound to the JSON key named in its
 * @SerializedName annotation.
 */
package com.bridelor.univcube.bean

import com.google.gson.annotations.SerializedName

/**
 * updateTime is typed Any?, so Gson keeps whatever JSON value arrives, including null; its default
 * is a bare Any().
 */
data class BannerBean(
    @SerializedName("createBy")
    var createBy: String = "",
    @SerializedName("createTime")
    var createTime: String = "",
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("infoId")
    var infoId: String = "",
    @SerializedName("isShow")
    var isShow: String = "",
    @SerializedName("picUrl")
    var picUrl: String = "",
    @SerializedName("sort")
    var sort: Int = 0,
    @SerializedName("title")
    var title: String = "",
    @SerializedName("updateBy")
    var updateBy: String = "",
    @SerializedName("updateTime")
    var updateTime: Any? = Any()
)
