/*
 * Holds one student's profile and verification record as Gson maps it to and from JSON, with each
 * property bound by SerializedName to the JSON key spelled the same way. Apart from gender and
 * isDegree, which are integers, every field is text, dates and picture references included, so
 * parsing or formatting them falls to whoever reads the object.
 */
package com.bridelor.univcube.bean

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor, which Gson can use, so a key absent from the JSON leaves that property at its empty
 * string or 0. As a data class, equals, hashCode and copy() work over all 26 properties.
 */
data class Student(
    @SerializedName("auditDesp")
    var auditDesp: String = "",
    @SerializedName("auditState")
    var auditState: String = "",
    @SerializedName("avatar")
    var avatar: String = "",
    @SerializedName("birthday")
    var birthday: String = "",
    @SerializedName("certifiedMail")
    var certifiedMail: String = "",
    @SerializedName("educationBackground")
    var educationBackground: String = "",
    @SerializedName("educationId")
    var educationId: String = "",
    @SerializedName("educationPic")
    var educationPic: String = "",
    @SerializedName("enterSchoolDate")
    var enterSchoolDate: String = "",
    @SerializedName("fullName")
    var fullName: String = "",
    @SerializedName("gender")
    var gender: Int = 0,
    @SerializedName("honorSocialWorks")
    var honorSocialWorks: String = "",
    @SerializedName("identifyPic1")
    var identifyPic1: String = "",
    @SerializedName("identifyPic2")
    var identifyPic2: String = "",
    @SerializedName("identityId")
    var identityId: String = "",
    @SerializedName("isDegree")
    var isDegree: Int = 0,
    @SerializedName("livingCity")
    var livingCity: String = "",
    @SerializedName("majorCourses")
    var majorCourses: String = "",
    @SerializedName("personalProfile")
    var personalProfile: String = "",
    @SerializedName("publications")
    var publications: String = "",
    @SerializedName("readingSchool")
    var readingSchool: String = "",
    @SerializedName("researchFields")
    var researchFields: String = "",
    @SerializedName("researchItem")
    var researchItem: String = "",
    @SerializedName("specialtyId")
    var specialtyId: String = "",
    @SerializedName("studentId")
    var studentId: String = "",
    @SerializedName("workExperience")
    var workExperience: String = ""
)
