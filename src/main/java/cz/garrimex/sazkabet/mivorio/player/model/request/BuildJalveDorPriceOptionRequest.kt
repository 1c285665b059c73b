/*
 * Price option given as a numerator and denominator pair. priceTypeRef defaults to "LP" and
 * winPlaceRef to "WIN" when they are not supplied.
 */
package cz.garrimex.sazkabet.mivorio.player.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuildJalveDorPriceOptionRequest(
    @Json(name = "denominator")
    val denominator: Int,
    @Json(name = "numerator")
    val numerator: Int,
    @Json(name = "priceTypeRef")
    val priceTypeRef: String = "LP",
    @Json(name = "winPlaceRef")
    val winPlaceRef: String = "WIN",
)
