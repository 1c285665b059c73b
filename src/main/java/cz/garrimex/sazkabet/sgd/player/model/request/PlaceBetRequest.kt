/*
 * Holds the three lists sent together to place a bet (bets, legs and outcomes), each required and
 * non-null under the JSON names shown.
 */
package cz.garrimex.sazkabet.sgd.player.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceBetRequest(
    @Json(name = "bets")
    val bets: List<PlaceBetBetRequest>,
    @Json(name = "legs")
    val legs: List<PlaceBetLegRequest>,
    @Json(name = "outcomes")
    val outcomes: List<PlaceOutcomeRequest>
)
