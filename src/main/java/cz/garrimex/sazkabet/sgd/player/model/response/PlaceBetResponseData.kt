/*
 * Holds the bet data of a placement reply: a required id, status and outcomes, and a pollPeriod
 * Long that may be null.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import betting.BetStatus

@JsonClass(generateAdapter = true)
data class PlaceBetResponseData(
    @Json(name = "id")
    val id: String,
    @Json(name = "status")
    val status: BetStatus,
    @Json(name = "pollPeriod")
    val pollPeriod: Long?,
    @Json(name = "outcomes")
    val outcomes: List<PlaceBetResponseOutcome>
)
