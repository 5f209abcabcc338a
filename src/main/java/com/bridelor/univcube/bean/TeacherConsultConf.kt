/*
 * Maps a JSON object that ties a teacher and a consult type to a nested price configuration, with
 * Gson reading each field by its serialized name.
 */
package com.bridelor.univcube.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and keys missing from
 * the JSON keep these defaults.
 */
data class TeacherConsultConf(
    @SerializedName("consultConfId")
    var consultConfId: String = "",
    @SerializedName("consultPriceConf")
    var consultPriceConf: ConsultPriceConf = ConsultPriceConf(),
    @SerializedName("consultTypeId")
    var consultTypeId: String = "",
    @SerializedName("teacherId")
    var teacherId: String = ""
)
