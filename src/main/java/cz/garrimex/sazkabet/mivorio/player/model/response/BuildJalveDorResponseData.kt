/*
 * Holds a parsed response body. outcomes and legs are required lists, while bets, bonuses and the
 * non-combinable leg groups, given as lists of string lists, may be null.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuildJalveDorResponseData(
    @Json(name = "outcomes") val outcomes: List<BuildJalveDorOutcomeResponse>,
    @Json(name = "bets") val bets: List<BuildJalveDorBetResponse>?,
    @Json(name = "legs") val legs: List<BuildLegResponse>,
    @Json(name = "nonCombinableLegGroups") val nonCombinableLegGroups: List<List<String>>?,
    @Json(name = "bonuses") val bonuses: List<BuildBonusesResponse>?
)
