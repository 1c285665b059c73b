/*
 * Holds a leg's option data: a required list of prices, a required winPlace string and an optional
 * CombinatorGroup, under JSON keys that match the property names.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.sazkabet.mivorio.player.model.contract.CombinatorGroup

@JsonClass(generateAdapter = true)
data class PlayerBetOptionsResponse(
    @Json(name = "prices") val prices : List<PlayerBetPriceResponse>,
    @Json(name = "winPlace") val winPlace : String,
    @Json(name = "group") val group : CombinatorGroup?
)
