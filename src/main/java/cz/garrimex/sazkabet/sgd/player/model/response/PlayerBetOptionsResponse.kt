/*
 * Carries a leg's price list, its winPlace text and a combinator group. Of the three properties,
 * only group is nullable.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import cz.garrimex.sazkabet.mivorio.player.model.contract.CombinatorGroup

@JsonClass(generateAdapter = true)
data class PlayerBetOptionsResponse(
    @Json(name = "prices")
    val prices: List<PlayerBetPriceResponse>,
    @Json(name = "winPlace")
    val winPlace: String,
    @Json(name = "group")
    val group: CombinatorGroup?
)
