/*
 * Leg options sent when placing a bet: banker and multiples flags, prices and a win/place value,
 * with handicaps, group and combination reference optional.
 */
package cz.garrimex.sazkabet.sgd.player.model.request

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
    val combinationRef: String?,
) {

    /**
     * Empty, but it lets companion extension functions be declared on this type.
     */
    companion object
}
