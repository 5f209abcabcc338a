/*
 * Holds one school record mapped by Gson, each property tied to the JSON key named in its
 * annotation.
 */
package com.bridelor.univcube.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also makes a no-argument constructor that keeps these
 * defaults for absent keys.
 */
data class FindSchoolBean(
    @SerializedName("district")
    var district: District = District(),
    @SerializedName("districtId")
    var districtId: String = "",
    @SerializedName("schoolId")
    var schoolId: String = "",
    @SerializedName("schoolLevelRs")
    var schoolLevelRs: List<SchoolLevelRs> = ArrayList<SchoolLevelRs>(),
    @SerializedName("schoolName")
    var schoolName: String = "",
    @SerializedName("schoolType")
    var schoolType: SchoolType = SchoolType(),
    @SerializedName("schoolTypeId")
    var schoolTypeId: String = "",
    @SerializedName("schoolBadge")
    var schoolBadge: String? = null
)
