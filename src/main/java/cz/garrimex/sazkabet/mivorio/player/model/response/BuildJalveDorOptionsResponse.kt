/*
 * Moshi model for bet-build options: banker, inMultiples and winPlace are required. The handicaps
 * and prices lists are nullable and may hold null elements, and group is an optional
 * CombinatorGroup.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.sazkabet.mivorio.player.model.contract.CombinatorGroup

@JsonClass(generateAdapter = true)
data class BuildJalveDorOptionsResponse(@Json(name = "banker") val banker: Boolean,
    @Json(name = "handicaps") val handicaps: List<BuildJalveDorHandicapResponse?>?,
    @Json(name = "inMultiples") val inMultiples: Boolean,
    @Json(name = "prices") val prices: List<BuildJalveDorPriceResponse?>?,
    @Json(name = "winPlace") val winPlace: String, @Json(name = "group") val group: CombinatorGroup?
)
