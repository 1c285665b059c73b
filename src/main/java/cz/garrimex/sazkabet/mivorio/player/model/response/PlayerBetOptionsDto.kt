/*
 * Holds a player bet's prices, its winPlace text and an optional CombinatorGroup, which Moshi maps
 * to JSON keys of the same names.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import cz.garrimex.sazkabet.mivorio.player.model.contract.CombinatorGroup
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerBetOptionsDto(
    @Json(name = "prices") val prices: List<PlayerBetPriceDto>,
    @Json(name = "winPlace") val winPlace: String,
    @Json(name = "group") val group: CombinatorGroup?,
)
