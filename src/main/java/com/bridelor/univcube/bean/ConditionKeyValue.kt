/*
 * Gson fills show from the domainName key and value from domainId; both stay null when the key is
 * absent.
 */
package com.bridelor.univcube.bean

import com.google.gson.annotations.SerializedName

class ConditionKeyValue(
    @SerializedName("domainName")
    var show: String? = null,

    @SerializedName("domainId")
    var value: String? = null
)
