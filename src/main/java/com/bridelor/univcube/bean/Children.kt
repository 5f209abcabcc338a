/*
 * A district record with its name, id, parent id and nested child entries, read from JSON by Gson.
 */
package com.bridelor.univcube.bean

import com.google.gson.annotations.SerializedName

/**
 * Missing keys keep the defaults: an empty list or empty strings.
 */
data class Children(
    @SerializedName("children")
    var children: List<ChildrenX> = listOf(),
    @SerializedName("districtId")
    var districtId: String = "",
    @SerializedName("districtName")
    var districtName: String = "",
    @SerializedName("parentId")
    var parentId: String = ""
)
