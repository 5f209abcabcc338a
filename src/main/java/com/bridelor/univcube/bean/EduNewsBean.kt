/*
 * Gson-mapped news record with display flags, audit fields and an optional nested Scan. Every
 * parameter has a default, so Kotlin emits a no-arg constructor and fields missing from the JSON
 * keep their defaults.
 */
package com.bridelor.univcube.bean

import com.google.gson.annotations.SerializedName

/**
 * appShow, isHeader, isShow and webShow are plain strings, not booleans. updateTime is Any?, so
 * unlike the String createTime it accepts any JSON value type.
 */
data class EduNewsBean(@SerializedName("appShow") var appShow: String = "",
                       @SerializedName("createBy") var createBy: String = "",
                       @SerializedName("createTime") var createTime: String = "",
                       @SerializedName("description") var description: String = "",
                       @SerializedName("domainId") var domainId: String = "",
                       @SerializedName("id") var id: Int = 0,
                       @SerializedName("isHeader") var isHeader: String = "",
                       @SerializedName("isShow") var isShow: String = "",
                       @SerializedName("picUrl") var picUrl: String = "",
                       @SerializedName("scan") var scan: Scan? = Scan(),
                       @SerializedName("title") var title: String = "",
                       @SerializedName("updateBy") var updateBy: String = "",
                       @SerializedName("updateTime") var updateTime: Any? = Any(),
                       @SerializedName("webShow") var webShow: String = ""
)
