/*
 * Gson-mapped domain id and name, both nullable and defaulting to empty.
 */
package com.bridelor.univcube.bean

import com.google.gson.annotations.SerializedName

data class Domain(@SerializedName("domainId") var domainId: String? = "",
                  @SerializedName("domainName") var domainName: String? = ""
)
