/*
 * Holds optional filter and ordering values for a teacher list, each null until set; isPlatform
 * instead is a non-null Int starting at 0.
 */
package com.bridelor.univcube.bean

/**
 * As a plain class, not a data class, it gets no generated equals, copy or toString.
 */
class TeacherListParam(
    var domainId:String?=null,
    var schoolId: String?=null,
    var scienceId: String?=null,
    var totorId: String?=null,
    var specialtyId: String?=null,
    var titleId: String?=null,
    var fullName: String?=null,
    var isPlatform: Int = 0,
    var orderCreateTime: String?=null,
    var orderTop: String?=null,
    var orderZh: String?=null
)
