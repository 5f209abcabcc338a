/*
 * Holds one teacher's profile as parsed from JSON by Gson. Each property's SerializedName equals
 * its key, and Gson sets the fields by reflection. Nested values are built as EduSchool, Specialty
 * and lists of TeacherConsultConf and UserDomain.
 */
package com.bridelor.univcube.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin gives the class a no-argument constructor, and keys
 * missing from the JSON keep these defaults. Properties typed Any? take Gson's generic parse: a
 * JSON object becomes a map and a number becomes a Double, so auditState sent as 1 arrives as 1.0
 * and readers must cast it. Their default Any() is a bare object rather than null, so a null check
 * cannot detect an absent key. Because each Any() is a distinct instance, two beans built only
 * from defaults are not equal under the data-class equals.
 */
data class TeacherDetailBean (

	@SerializedName("auditDesp") var auditDesp : Any? = Any(),
	@SerializedName("auditState") var auditState : Any? = Any(),
	@SerializedName("auditTime") var auditTime : Any? = Any(),
	@SerializedName("avatar") var avatar : String? = "",
	@SerializedName("bank") var bank : String= "",
	@SerializedName("bankCard") var bankCard : String= "",
	@SerializedName("bankCardPic") var bankCardPic : String = "",
	@SerializedName("birthday") var birthday : String= "",
	@SerializedName("certificationPic1") var certificationPic1 : String= "",
	@SerializedName("certificationPic2") var certificationPic2 : String= "",
	@SerializedName("certifiedMail") var certifiedMail : Any? = Any(),
	@SerializedName("eduSchool") var eduSchool : EduSchool? = EduSchool(),
	@SerializedName("educationBackground") var educationBackground : String? = "",
	@SerializedName("educationId") var educationId : String = "",
	@SerializedName("fullName") var fullName : String = "",
	@SerializedName("gender") var gender : String = "",
	@SerializedName("honor") var honor : Any? = Any(),
	@SerializedName("identifyPic1") var identifyPic1 : Any? = Any(),
	@SerializedName("identifyPic2") var identifyPic2 : Any? = Any(),
	@SerializedName("identityId") var identityId : String = "",
	@SerializedName("majorCourses") var majorCourses : Any? = Any(),
	@SerializedName("personalProfile") var personalProfile : String = "",
	@SerializedName("publications") var publications : Any? = Any(),
	@SerializedName("registerTime") var registerTime : Any? = Any(),
	@SerializedName("researchFields") var researchFields : String? = "",
	@SerializedName("researchItem") var researchItem : String? = "",
	@SerializedName("science") var science : Any? = Any(),
	@SerializedName("scienceId") var scienceId : Any? = Any(),
	@SerializedName("specialty") var specialty : Specialty = Specialty(),
	@SerializedName("specialtyId") var specialtyId : String = "",
	@SerializedName("teacherConsultConf") var teacherConsultConf: List<TeacherConsultConf> = listOf(),
	@SerializedName("teacherId") var teacherId : String = "",
	@SerializedName("title") var title : String = "",
	@SerializedName("tutorTypeId") var tutorTypeId : String = "",
	@SerializedName("userDomains") var userDomains : List<UserDomain> = listOf(),
	@SerializedName("workCertificationPic1") var workCertificationPic1 : String = "",
	@SerializedName("workCertificationPic2") var workCertificationPic2 : Any? = Any(),
	@SerializedName("workExperience") var workExperience : String? = "",
	@SerializedName("workSchoolId") var workSchoolId: String = "",
	@SerializedName("isPlatform") var isPlatform : Int= 0
)
