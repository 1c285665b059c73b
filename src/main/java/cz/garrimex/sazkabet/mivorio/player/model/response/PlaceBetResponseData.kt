/*
 * Holds the decoded body of a place-bet reply: a required id, status and outcome list, plus an
 * optional poll period and bet list, each read from the JSON key of the same name.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import betting.BetStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceBetResponseData(
    @Json(name = "id") val id: String,
    @Json(name = "status") val status: BetStatus,
    @Json(name = "pollPeriod") val pollPeriod: Long?,
    @Json(name = "bets") val bets: List<PlaceBetResponseBet>?,
    @Json(name = "outcomes") val outcomes: List<PlaceBetResponseOutcome>,
)
