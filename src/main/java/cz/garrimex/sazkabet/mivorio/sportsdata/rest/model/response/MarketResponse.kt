/*
 * Describes one market from the sports data response: its identity, type and sub-type, owning
 * event, status and display flags, optional handicap and its list of outcomes. Generated adapters
 * require every non-null property, while groupCode, betInRunIndex and handicapValue may be null.
 * Several properties are var and can change after parsing.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.betting3.ActivityStatus as EventStatus
import app.betting3.GroupCode
import app.betting3.MarketType

@JsonClass(generateAdapter = true)
data class MarketResponse(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "type") var type: MarketType,
    @Json(name = "subType") var subType: String,
    @Json(name = "eventId") var eventId: String,
    @Json(name = "groupCode") val groupCode: GroupCode?,
    @Json(name = "active") var active: Boolean,
    @Json(name = "status") var status: EventStatus,
    @Json(name = "displayed") var displayed: Boolean,
    @Json(name = "displayOrder") var displayOrder: Int,
    @Json(name = "betInRun") var betInRun: Boolean,
    @Json(name = "betInRunIndex") var betInRunIndex: String?,
    @Json(name = "handicapValue") var handicapValue: Double?,
    @Json(name = "outcomes") val outcomes: List<OutcomeResponse>
)
