/*
 * Carries a bet's cashout state read from JSON: an amount that may be null, the bet id and an
 * availability flag.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.websocket.model.payloads

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class CashoutPayload(
    @Json(name = "amount")
    val amount: BigDecimal?,
    @Json(name = "betId")
    val betId: String,
    @Json(name = "cashoutAvailable")
    val cashoutAvailable: Boolean
)
