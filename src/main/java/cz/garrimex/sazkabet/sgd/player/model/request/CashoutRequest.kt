package cz.garrimex.sazkabet.sgd.player.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * The cashout value the player accepts, sent as "acceptedCashoutValue".
 */
@JsonClass(generateAdapter = true)
data class CashoutRequest(
    @Json(name = "acceptedCashoutValue")
    val value: BigDecimal
)
