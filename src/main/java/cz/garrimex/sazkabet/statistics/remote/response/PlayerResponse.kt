/*
 * Holds one player as read from JSON. The name and nationality are required, while the current
 * rank may be null or missing.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerResponse(
    @Json(name = "cur_rank") val curRank: Int?,
    @Json(name = "name") val name: String,
    @Json(name = "nat") val nat: String
)
