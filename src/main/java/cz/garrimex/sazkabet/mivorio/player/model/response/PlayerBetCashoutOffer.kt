/*
 * Tells whether a cashout is offered for a bet and gives its amount, which may be null.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PlayerBetCashoutOffer(
    @Json(name = "available")
    val available: Boolean,
    @Json(name = "value")
    val value: BigDecimal?
)
