/*
 * UserDomain is a Gson-mapped pairing of teacherId with a domain; teacherId defaults to empty, the
 * others to Any().
 */
package com.bridelor.univcube.bean

import com.google.gson.annotations.SerializedName

data class UserDomain(
    @SerializedName("domain")
    var domain: Any? = Any(),
    @SerializedName("domainId")
    var domainId: Any? = Any(),
    @SerializedName("teacherId")
    var teacherId: String = ""
)
