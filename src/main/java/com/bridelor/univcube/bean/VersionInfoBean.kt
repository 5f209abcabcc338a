package com.bridelor.univcube.bean

import com.google.gson.annotations.SerializedName

/**
 *@class VersionInfoBean
 *
 *@describe 版本更新数据模型
 *
 */
data class VersionInfoBean(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("isUpdate")
    var isUpdate: Int? = null,
    @SerializedName("newForceUpdate")
    var newForceUpdate: Int? = null,
    @SerializedName("newVersionCode")
    var newVersionCode: String? = null,//版本名
    @SerializedName("newVersionDownloadUrl")
    var newVersionDownloadUrl: String? = null,
    @SerializedName("newVersionUpdateContent")
    var newVersionUpdateContent: String? = null //更新内容
)
