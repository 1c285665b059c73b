/*
 * Describes a potential payout for one OfferType; only type is non-nullable, value and
 * winPlaceOverrideRef may be null.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import betting.OfferType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PotentialPayout(
    @Json(name = "type")
    val type: OfferType,
    @Json(name = "value")
    val value: BigDecimal?,
    @Json(name = "winPlaceOverrideRef")
    val winPlaceOverrideRef: String?
)
