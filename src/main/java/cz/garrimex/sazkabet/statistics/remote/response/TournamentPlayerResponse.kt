/*
 * Holds win and loss counts, a player list, a CourtSurface and an optional seed; seed is the only
 * property declared nullable.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import velderio.codes.CourtSurface

@JsonClass(generateAdapter = true)
data class TournamentPlayerResponse(
    @Json(name = "lost") val lost: Int,
    @Json(name = "players") val players: List<PlayerResponse>,
    @Json(name = "seed") val seed: String?,
    @Json(name = "sur") val sur: CourtSurface,
    @Json(name = "sur_l") val surL: Int,
    @Json(name = "sur_w") val surW: Int,
    @Json(name = "won") val won: Int,
)
