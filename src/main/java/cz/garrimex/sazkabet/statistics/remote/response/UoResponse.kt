/*
 * Holds a Double "g", required Ints from "o" and "u", and nullable Ints "po" and "pu".
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UoResponse(
    @Json(name = "g") val g: Double,
    @Json(name = "o") val over: Int,
    @Json(name = "po") val po: Int?,
    @Json(name = "pu") val pu: Int?,
    @Json(name = "u") val under: Int,
)
