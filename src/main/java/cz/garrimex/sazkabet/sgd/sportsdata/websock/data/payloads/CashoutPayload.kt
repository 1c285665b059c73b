/*
 * Holds one cashout message decoded by CashoutPayloadJsonAdapter. amount may be missing or null,
 * while betId and cashoutAvailable must be present.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.websock.data.payloads

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class CashoutPayload(
    @Json(name = "amount") val amount: BigDecimal?,
    @Json(name = "betId") val betId: String,
    @Json(name = "cashoutAvailable") val cashoutAvailable: Boolean
)
