/*
 * Links a school to its level, giving both the level id and the full SchoolLevel object.
 */
package com.bridelor.univcube.bean

import com.google.gson.annotations.SerializedName

/**
 * The level id appears both at top level and inside schoolLevel, and nothing here keeps the two
 * equal.
 */
data class SchoolLevelRs(
        @SerializedName("schoolId")
        var schoolId: String = "",
        @SerializedName("schoolLevel")
        var schoolLevel: SchoolLevel = SchoolLevel(),
        @SerializedName("schoolLevelId")
        var schoolLevelId: String = "")
