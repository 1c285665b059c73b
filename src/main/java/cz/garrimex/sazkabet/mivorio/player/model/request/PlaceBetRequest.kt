/*
 * Holds one bet placement payload as three lists (bets, legs and outcomes), and each list is
 * required when read from JSON.
 */
package cz.garrimex.sazkabet.mivorio.player.model.request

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
