/*
 * Holds a Double "hcp" and two Int counts read from keys "o" and "u", all three required.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnderOverResponse(
    @Json(name = "hcp") val hcp: Double,
    @Json(name = "o") val o: Int,
    @Json(name = "u") val u: Int,
)
