/*
 * One ranked match entry: two string ids and two integer ranks, all four JSON keys required and
 * non-null.
 */
package cz.garrimex.sazkabet.generalapi.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopMatch(
    @Json(name = "league_id")
    val leagueId: String,
    @Json(name = "match_id")
    val matchId: String,
    @Json(name = "sport_rank")
    val sportRank: Int,
    @Json(name = "within_rank")
    val withinRank: Int
)
