/*
 * Pairs two AveragesSideResponse values, away and home, read from the JSON object's "away" and
 * "home" keys.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AveragesResponse(
    @Json(name = "away")
    val away: AveragesSideResponse,
    @Json(name = "home")
    val home: AveragesSideResponse,
)
