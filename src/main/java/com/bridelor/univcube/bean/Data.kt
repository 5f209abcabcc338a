/*
 * Wraps a mutable district list under the districtList key; it is empty by default.
 */
package com.bridelor.univcube.bean

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("districtList")
    var districtList: MutableList<District> = mutableListOf()
)
