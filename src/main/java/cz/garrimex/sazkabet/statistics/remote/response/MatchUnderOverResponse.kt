/*
 * Pairs two required UnderOverSideResponse values, read from the JSON keys away and home.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MatchUnderOverResponse(
    @Json(name = "away") val away: UnderOverSideResponse,
    @Json(name = "home") val home: UnderOverSideResponse,
)
