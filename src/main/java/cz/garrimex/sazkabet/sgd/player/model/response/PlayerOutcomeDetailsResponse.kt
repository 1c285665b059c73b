/*
 * Moshi-mapped outcome details with ten required fields, including a list of
 * PlayerBetPriceResponse prices and a ZonedDateTime start date. An optional BetResult is read from
 * the JSON key "result" into status and stays null when absent.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import betting.BetResult as OutcomeStatus
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class PlayerOutcomeDetailsResponse(
    @Json(name = "id")
    val id: String,

    @Json(name = "categoryName")
    val categoryName: String,

    @Json(name = "className")
    val className: String,

    @Json(name = "eventRef")
    val eventRef: String,

    @Json(name = "eventName")
    val eventName: String,

    @Json(name = "marketName")
    val marketName: String,

    @Json(name = "name")
    val name: String,

    @Json(name = "prices")
    val prices: List<PlayerBetPriceResponse>,

    @Json(name = "startDate")
    val startDate: ZonedDateTime,

    @Json(name = "typeName")
    val typeName: String,

    @Json(name = "result")
    val status: OutcomeStatus?
)
