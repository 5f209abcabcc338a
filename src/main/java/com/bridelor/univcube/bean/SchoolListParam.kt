/*
 * Optional filters for a school list query; a null filter is left unset.
 */
package com.bridelor.univcube.bean

class SchoolListParam(
        var districtId: String? = null,
        var schoolLevelId: String? = null,
        var schoolTypeId: String? = null)
