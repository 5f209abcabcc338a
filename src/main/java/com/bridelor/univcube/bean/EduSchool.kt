/*
 * Holds one school record that Gson fills from JSON. Each nested district and school-type object
 * sits beside its own id string, and the record carries a list of school-level entries.
 */
package com.bridelor.univcube.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor for Gson to use.
 * Keys missing from the JSON then keep these empty values.
 */
data class EduSchool(
    @SerializedName("district")
    var district: District = District(),
    @SerializedName("districtId")
    var districtId: String = "",
    @SerializedName("schoolId")
    var schoolId: String = "",
    @SerializedName("schoolLevelRs")
    var schoolLevelRs: List<SchoolLevelRs> = ArrayList(),
    @SerializedName("schoolName")
    var schoolName: String = "",
    @SerializedName("schoolType")
    var schoolType: SchoolType = SchoolType(),
    @SerializedName("schoolTypeId")
    var schoolTypeId: String = ""
)
