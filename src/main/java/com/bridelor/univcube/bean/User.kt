/*
 * User maps a user record through Gson, with every field defaulting to null. Only telephone is
 * typed String; the rest are Any? and receive Gson's untyped forms.
 */
package com.bridelor.univcube.bean

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("enable")
    var enable: Any? = null,
    @SerializedName("password")
    var password: Any? = null,
    @SerializedName("qqAccount")
    var qqAccount: Any? = null,
    @SerializedName("telephone")
    var telephone: String? = null,
    @SerializedName("userId")
    var userId: Any? = null,
    @SerializedName("userName")
    var userName: Any? = null,
    @SerializedName("userType")
    var userType: Any? = null,
    @SerializedName("wechatAccount")
    var wechatAccount: Any? = null
)
