/*
 * Carries the options of one bet leg: required banker and in-multiples flags, a prices list and a
 * winPlace string, plus an optional handicap list, combinator group and combination reference.
 */
package cz.garrimex.sazkabet.mivorio.player.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.sazkabet.mivorio.player.model.contract.CombinatorGroup

@JsonClass(generateAdapter = true)
data class PlaceBetLegsOptionsRequest(
    @Json(name = "banker")
    val banker: Boolean,
    @Json(name = "handicaps")
    val legsHandicaps: List<PlaceBetLegsHandicapRequest>?,
    @Json(name = "inMultiples")
    val inMultiples: Boolean,
    @Json(name = "prices")
    val prices: List<PlaceBetLegsPriceRequest>,
    @Json(name = "winPlace")
    val winPlace: String,
    @Json(name = "group")
    val group: CombinatorGroup?,
    @Json(name = "combinationRef")
    val combinationRef: String?
) {
    companion object
}
