/*
 * Pairs a Double "avg" with a required list of UoResponse entries under "uo".
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnderOverSideResponse(
    @Json(name = "avg") val avg: Double,
    @Json(name = "uo") val uo: List<UoResponse>,
)
