/*
 * Maps teacher statistics from JSON: an average score plus counts and durations per consult kind.
 */
package com.bridelor.univcube.bean

import com.google.gson.annotations.SerializedName

/**
 * avgScore falls back to 0.0, but the counts and durations default to null, so a missing value
 * stays distinguishable from a real zero.
 */
data class TeacherStats(
    @SerializedName("avgScore")
    var avgScore: Double = 0.0,
    @SerializedName("imageTextConsultCount")
    var imageTextConsultCount: Int? = null,
    @SerializedName("imageTextDuration")
    var imageTextDuration: Int? = null,
    @SerializedName("totalConsultCount")
    var totalConsultCount: Int? = null,
    @SerializedName("voiceConsultCount")
    var voiceConsultCount: Int? = null,
    @SerializedName("voiceTextDuration")
    var voiceTextDuration: Int? = null
)
