/*
 * Gson fills a specialty's parent id, id and name from JSON keys of the same names.
 */
package com.bridelor.univcube.bean

import com.google.gson.annotations.SerializedName

/**
 * Since every field has a default, missing keys stay empty, while an explicit JSON null still sets
 * null.
 */
data class Specialty (
    @SerializedName("parentId")var parentId : String? = "",
    @SerializedName("specialtyId")var specialtyId : String? = "",
    @SerializedName("specialtyName")var specialtyName : String? = ""
)
