/*
 * Holds two lists of GamePartsSideResponse, one read from the "away" key and one from "home".
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GamePartsResponse(
    @Json(name = "away")
    val away: List<GamePartsSideResponse>,
    @Json(name = "home")
    val home: List<GamePartsSideResponse>,
)
