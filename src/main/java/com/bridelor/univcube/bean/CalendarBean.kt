/*
 * Holds one calendar day's parts; every field is nullable and starts unset.
 */
package com.bridelor.univcube.bean

class CalendarBean(
    var year: Int? = null,
    var month: Int? = null,
    var day: Int? = null,
    var week: String? = null,
    var weekNo: Int? = null,
    var dayStr: String? = null
)
