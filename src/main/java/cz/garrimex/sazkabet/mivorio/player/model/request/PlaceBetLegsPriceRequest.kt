/*
 * Holds a leg price as a BigInteger numerator and denominator plus two reference strings, all
 * non-null, mapped to JSON keys of the same names.
 */
package cz.garrimex.sazkabet.mivorio.player.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigInteger

@JsonClass(generateAdapter = true)
data class PlaceBetLegsPriceRequest(
    @Json(name = "denominator") val denominator: BigInteger,
    @Json(name = "numerator") val numerator: BigInteger,
    @Json(name = "priceTypeRef") val priceTypeRef: String,
    @Json(name = "winPlaceRef") val winPlaceRef: String
)
