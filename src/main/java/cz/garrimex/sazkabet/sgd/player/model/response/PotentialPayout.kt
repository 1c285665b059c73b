/*
 * Holds one payout: a required type plus an optional decimal value and an optional override
 * reference, each under a JSON key of the same name.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import betting.OfferType as PayoutType
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PotentialPayout(
    @Json(name = "type")
    val type: PayoutType,
    /**
     * Value can be null
     */
    @Json(name = "value")
    val value: BigDecimal?,
    @Json(name = "winPlaceOverrideRef")
    val winPlaceOverrideRef: String?,
)
