/*
 * Carries the counts returned for one scanned express item, keyed by its id.
 */
package com.bridelor.univcube.bean

import com.google.gson.annotations.SerializedName

/**
 * Only totalReads is nullable: an explicit JSON null lands there as null, so readers must allow
 * for it.
 */
data class Scan(
        @SerializedName("expressId")
        var expressId: Int = 0,
        @SerializedName("totalHearts")
        var totalHearts: Int = 0,
        @SerializedName("totalReads")
        var totalReads: Int? = 0)
