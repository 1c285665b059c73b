/*
 * Holds a home and away integer score, read from the JSON keys home and away.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OutcomeScore(
    @Json(name = "home") val home: Int,
    @Json(name = "away") val away: Int,
)
