/*
 * Wraps a region response as a code, a data payload and a message.
 */
package com.bridelor.univcube.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and Gson keeps
 * these defaults for keys missing from the JSON.
 */
data class RegionBean(
        @SerializedName("code")
        var code: String = "",
        @SerializedName("data")
        var `data`: Data = Data(),
        @SerializedName("msg")
        var msg: String = "")
