/*
 * Carries two nullable strings, each defaulting to empty, with no Gson key annotations.
 */
package com.bridelor.univcube.bean

data class BookingInfoByDateParam(
    var dayStr: String? = "",
    var teacherId: String? = ""
)
