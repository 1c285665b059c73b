/*
 * Holds yellow-card statistics for the away and home sides, both required and non-null.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class YellowCardsResponse(
    @Json(name = "away")
    val away: YellowCardsSideResponse,
    @Json(name = "home")
    val home: YellowCardsSideResponse
)
