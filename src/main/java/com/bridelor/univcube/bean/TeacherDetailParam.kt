/*
 * Carries one nullable teacher id; it has no default, so it must be given explicitly.
 */
package com.bridelor.univcube.bean

data class TeacherDetailParam(
    var teacherId:String?
)
