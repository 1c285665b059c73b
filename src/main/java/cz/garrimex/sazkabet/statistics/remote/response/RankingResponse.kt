/*
 * Holds one ranking row from JSON. player, nat and points are required, and only rank may be null
 * or missing.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RankingResponse(
    @Json(name = "rank") val rank: Int?,
    @Json(name = "player") val player: String,
    @Json(name = "nat") val nat: String,
    @Json(name = "points") val points: Int
)
