/*
 * Describes one science entry by its own id, its name and a parent id.
 */
package com.bridelor.univcube.bean

import com.google.gson.annotations.SerializedName

/**
 * Each field is nullable despite its empty-string default, so an explicit JSON null replaces the
 * default.
 */
data class Science(
        @SerializedName("parentId")
        var parentId: String? = "",
        @SerializedName("scienceId")
        var scienceId: String? = "",
        @SerializedName("scienceName")
        var scienceName: String? = "")
