/*
 * Holds one teacher's profile, review status, bank details, uploaded picture references and nested
 * school, subject and consultation settings as Gson maps them from JSON. Every @SerializedName key
 * matches its property name, so renaming a property leaves the JSON key unchanged. Every parameter
 * has a default, so Kotlin also emits a no-argument constructor on the JVM; Gson can use it, which
 * leaves missing keys at an empty string, an empty list or a default-built nested object.
 */
package com.bridelor.univcube.bean

import com.google.gson.annotations.SerializedName

/**
 * All properties are mutable vars, and equals, hashCode and copy cover every field, including the
 * nested lists. The nested objects eduSchool, science and specialty sit beside their own ID
 * strings (for example specialty and specialtyId), and nothing here keeps the two in step. An
 * explicit JSON null is written straight into a field by reflection, despite its non-null Kotlin
 * type.
 */
data class Teacher(
    @SerializedName("auditDesp")
    var auditDesp: String = "",
    @SerializedName("auditState")
    var auditState: String = "",
    @SerializedName("auditTime")
    var auditTime: String = "",
    @SerializedName("avatar")
    var avatar: String = "",
    @SerializedName("bank")
    var bank: String = "",
    @SerializedName("bankCard")
    var bankCard: String = "",
    @SerializedName("bankCardPic")
    var bankCardPic: String = "",
    @SerializedName("birthday")
    var birthday: String = "",
    @SerializedName("certificationPic1")
    var certificationPic1: String = "",
    @SerializedName("certificationPic2")
    var certificationPic2: String = "",
    @SerializedName("certifiedMail")
    var certifiedMail: String = "",
    @SerializedName("eduSchool")
    var eduSchool: EduSchool = EduSchool(),
    @SerializedName("educationBackground")
    var educationBackground: String = "",
    @SerializedName("educationId")
    var educationId: String = "",
    @SerializedName("fullName")
    var fullName: String = "",
    @SerializedName("gender")
    var gender: String = "",
    @SerializedName("honor")
    var honor: String = "",
    @SerializedName("identifyPic1")
    var identifyPic1: String = "",
    @SerializedName("identifyPic2")
    var identifyPic2: String = "",
    @SerializedName("identityId")
    var identityId: String = "",
    @SerializedName("majorCourses")
    var majorCourses: String = "",
    @SerializedName("personalProfile")
    var personalProfile: String = "",
    @SerializedName("publications")
    var publications: String = "",
    @SerializedName("registerTime")
    var registerTime: String = "",
    @SerializedName("researchFields")
    var researchFields: String = "",
    @SerializedName("researchItem")
    var researchItem: String = "",
    @SerializedName("science")
    var science: Science = Science(),
    @SerializedName("scienceId")
    var scienceId: String = "",
    @SerializedName("specialty")
    var specialty: Specialty = Specialty(),
    @SerializedName("specialtyId")
    var specialtyId: String = "",
    @SerializedName("teacherConsultConf")
    var teacherConsultConf: List<TeacherConsultConf> = listOf(),
    @SerializedName("teacherId")
    var teacherId: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("tutorTypeId")
    var tutorTypeId: String = "",
    @SerializedName("userDomains")
    var userDomains: List<UserDomain> = listOf(),
    @SerializedName("workCertificationPic1")
    var workCertificationPic1: String = "",
    @SerializedName("workCertificationPic2")
    var workCertificationPic2: String = "",
    @SerializedName("workExperience")
    var workExperience: String = "",
    @SerializedName("workSchoolId")
    var workSchoolId: String = ""
)
