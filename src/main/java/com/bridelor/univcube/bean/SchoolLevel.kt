/*
 * Pairs a school level's id with its display name, both defaulting to empty strings.
 */
package com.bridelor.univcube.bean

import com.google.gson.annotations.SerializedName

data class SchoolLevel(
        @SerializedName("schoolLevelId")
        var schoolLevelId: String = "",
        @SerializedName("schoolLevelName")
        var schoolLevelName: String = "")
