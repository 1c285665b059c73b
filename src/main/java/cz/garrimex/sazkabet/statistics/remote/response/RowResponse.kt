/*
 * Describes one statistics row as Moshi reads it from JSON, with each property mapped to a
 * snake_case key through @Json. Only rank and team are declared non-null, so these are the only
 * values a row must carry. @JsonClass lets Moshi use RowResponseJsonAdapter for this type.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import velderio.codes.CompetitionType
import velderio.codes.OutcomeResult

/**
 * Both gSerie and underOver can be null as a whole, and so can any element inside them, so readers
 * must check both levels.
 */
@JsonClass(generateAdapter = true)
data class RowResponse(
    @Json(name = "avg") val avg: Double?,
    @Json(name = "avg_for") val avgFor: Double?,
    @Json(name = "avg_against") val avgAgainst: Double?,
    @Json(name = "g_against") val gAgainst: Int?,
    @Json(name = "g_diff") val gDiff: Int?,
    @Json(name = "g_for") val gFor: Int?,
    @Json(name = "g_serie") val gSerie: List<OutcomeResult?>?,
   @Json(name = "lost") val lost: Int?,
    @Json(name = "lost_ot") val lostOt: Int?,
   @Json(name = "matches") val matches: Int?,
    @Json(name = "perc") val perc: Double?,
    @Json(name = "points") val points: Int?,
    @Json(name = "rank") val rank: Int,
   @Json(name = "team") val team: String,
    @Json(name = "tie") val tie: Int?,
    @Json(name = "under_over") val underOver: List<UnderOverResponse?>?,
   @Json(name = "won") val won: Int?,
    @Json(name = "won_ot") val wonOt: Int?,
    @Json(name = "x_rank") val xRank: CompetitionType?
)
