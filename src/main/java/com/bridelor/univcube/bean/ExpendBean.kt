package com.bridelor.univcube.bean

import com.google.gson.annotations.SerializedName

/**
 * One row of a subject or school-type list: its id and its name.
 */
data class ExpendBean(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("name")
    var name: String? = null
)
