/*
 * Models one placed bet as returned in a JSON response. @JsonClass makes Moshi generate its
 * adapter, and each @Json annotation fixes the JSON key. Non-nullable properties must be present
 * and non-null or parsing fails, while nullable ones accept null or a missing key.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.sazkabet.sgd.player.model.BetType
import betting.BetStatus
import java.math.BigDecimal
import java.time.ZonedDateTime

/**
 * Several keys differ from their property names: "receipt" fills ticketNumber, "poll" fills
 * shouldPoll, "cashout" fills cashoutOffer, "bonusInfo" fills akoBonus and "betTypeRef" fills
 * betType. Search payloads by these keys, not by the property names.
 */
@JsonClass(generateAdapter = true)
data class PlayerBetDataResponse(
    @Json(name = "id") val id: String,
    @Json(name = "isSettled") val isSettled: Boolean,
    @Json(name = "winnings") val winnings: BigDecimal?,
    @Json(name = "refunds") val refunds: BigDecimal?,
    @Json(name = "legs") val legs: List<PlayerBetLegResponse>,
    @Json(name = "name") val name: String,
    @Json(name = "numLines") val numLines: Int,
    @Json(name = "placedDate") val placedDate: ZonedDateTime,
    @Json(name = "settledDate") val settledDate: ZonedDateTime?,
    @Json(name = "potentialPayout") val potentialPayout: BigDecimal?,
    @Json(name = "potentialPrice") val potentialPrice: PlayerBetPriceResponse?,
    @Json(name = "stake") val stake: BigDecimal,
    @Json(name = "status") val status: BetStatus,
    @Json(name = "tokenStake") val tokenStake: String,
    @Json(name = "receipt") val ticketNumber: String,
    @Json(name = "cashout") val cashoutOffer: PlayerBetCashoutOffer?,
    @Json(name = "poll") val shouldPoll: Boolean?,
    @Json(name = "pollPeriod") val pollPeriod: Long?,
    @Json(name = "bonusInfo") val akoBonus: PlayerBetBonus?,
    @Json(name = "betTypeRef") val betType: BetType
)
