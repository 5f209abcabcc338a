/*
 * Gson-mapped district tree node, where each District nests its child districts in children.
 */
package com.bridelor.univcube.bean

import com.google.gson.annotations.SerializedName

/**
 * parentId is typed Any?, so Gson accepts any JSON value type there.
 */
data class District(@SerializedName("children") var children:List<District> = ArrayList<District>(),
                    @SerializedName("districtId") var districtId:String = "",
                    @SerializedName("districtName") var districtName:String = "",
                    @SerializedName("parentId") var parentId:Any? = Any()
)
