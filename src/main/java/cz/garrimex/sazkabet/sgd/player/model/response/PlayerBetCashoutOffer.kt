/*
 * Holds a bet's cash-out offer: whether it is available, and an amount that may be null.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PlayerBetCashoutOffer(
    @Json(name = "available") val available: Boolean,
    @Json(name = "value") val value: BigDecimal?
)
