/*
 * Holds one betting market as read from JSON, with each property tied to its JSON key by @Json,
 * and exposes it through the MarketResponse2 interface. Only id, name, groupCode, handicapValue
 * and outcomes are fixed once built, and the other properties can be changed after parsing.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import app.betting3.GroupCode
import app.betting3.MarketResponse2
import app.betting3.MarketType

@JsonClass(generateAdapter = true)
data class MarketResponse(
    @Json(name = "id")
    override val id: String,
    @Json(name = "name")
    override val name: String,
    @Json(name = "type")
    var type: MarketType,
    @Json(name = "subType")
    override var subType: String,
    @Json(name = "eventId")
    override var eventId: String,
    @Json(name = "groupCode")
    override val groupCode: GroupCode?,
    @Json(name = "active")
    override var isActive: Boolean,
    @Json(name = "displayed")
    var isDisplayed: Boolean,
    @Json(name = "displayOrder")
    override var displayOrder: Int,
    @Json(name = "betInRun")
    var isBetInRun: Boolean,
    @Json(name = "betInRunIndex")
    var betInRunIndex: String?,
    @Json(name = "handicapValue")
    val handicapValue: Double?,
    @Json(name = "outcomes")
    override val outcomes: List<OutcomeResponse>,
) : MarketResponse2 {
    /**
     * True only when the market is displayed and has at least one outcome, so a displayed market
     * with an empty outcome list gives false. It is worked out again on each read, so a change to
     * isDisplayed shows at once.
     */
    override val isVisible: Boolean
        get() = isDisplayed && outcomes.isNotEmpty()
}
