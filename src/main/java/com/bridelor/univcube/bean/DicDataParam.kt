/*
 * Gson-mapped request body carrying a single dictionary type string.
 */
package com.bridelor.univcube.bean

import com.google.gson.annotations.SerializedName

data class DicDataParam(@SerializedName("dictType") var dictType: String = "")
