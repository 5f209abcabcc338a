/*
 * Holds one student's profile as Gson reads it from JSON. Each property is bound to the JSON key
 * of the same name through @SerializedName, so renaming a Kotlin property leaves its key
 * unchanged. Nested account data goes into a User object, and three fields typed Any? take
 * whatever JSON value arrives.
 */
package com.bridelor.univcube.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can call, and
 * keys missing from the JSON stay null. Fields typed Any? receive Gson's generic forms, such as a
 * Double for a number or a map for an object, so readers must check the runtime type before using
 * them. The generated equals, hashCode and copy cover all properties, including the mutable ones.
 */
data class StudentInfo(
    @SerializedName("auditDesp")
    var auditDesp: String? = null,
    @SerializedName("auditState")
    var auditState: String? = null,
    @SerializedName("avatar")
    var avatar: String? = null,
    @SerializedName("birthday")
    var birthday: String? = null,
    @SerializedName("certifiedMail")
    var certifiedMail: String? = null,
    @SerializedName("cityParentId")
    var cityParentId: Any? = null,
    @SerializedName("educationBackground")
    var educationBackground: String? = null,
    @SerializedName("educationId")
    var educationId: String? = null,
    @SerializedName("educationPic")
    var educationPic: String? = null,
    @SerializedName("enterSchoolDate")
    var enterSchoolDate: String? = null,
    @SerializedName("fullName")
    var fullName: String? = null,
    @SerializedName("gender")
    var gender: String? = null,
    @SerializedName("honorSocialWorks")
    var honorSocialWorks: String? = null,
    @SerializedName("identifyPic1")
    var identifyPic1: String? = null,
    @SerializedName("identifyPic2")
    var identifyPic2: String? = null,
    @SerializedName("identityId")
    var identityId: String? = null,
    @SerializedName("isDegree")
    var isDegree: Int? = null,
    @SerializedName("livingCity")
    var livingCity: String? = null,
    @SerializedName("majorCourses")
    var majorCourses: String? = null,
    @SerializedName("parentSpecialtyId")
    var parentSpecialtyId: Any? = null,
    @SerializedName("personalProfile")
    var personalProfile: String? = null,
    @SerializedName("publications")
    var publications: String? = null,
    @SerializedName("readingSchool")
    var readingSchool: String? = null,
    @SerializedName("researchFields")
    var researchFields: String? = null,
    @SerializedName("researchItem")
    var researchItem: String? = null,
    @SerializedName("schoolInProvince")
    var schoolInProvince: Any? = null,
    @SerializedName("specialtyId")
    var specialtyId: String? = null,
    @SerializedName("studentId")
    var studentId: String? = null,
    @SerializedName("user")
    var user: User? = null,
    @SerializedName("vip")
    var vip: Int? = null,
    @SerializedName("workExperience")
    var workExperience: String? = null
)
