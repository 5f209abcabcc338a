/*
 * Maps a school type's id to its description text from JSON.
 */
package com.bridelor.univcube.bean

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName annotation, not the property name, fixes the JSON key as schooleTypeDesp.
 */
data class SchoolType(
        @SerializedName("schoolTypeId")
        var schoolTypeId: String = "",
        @SerializedName("schooleTypeDesp")
        var schooleTypeDesp: String = "")
