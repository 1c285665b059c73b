/*
 * Holds one grouped betting market read from JSON and exposes it through MarketResponse2, deriving
 * that interface's id, name and enabled values from its own fields.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.betting3.GroupCode
import app.betting3.MarketResponse2
import app.betting3.MarketType

@JsonClass(generateAdapter = true)
data class GroupedMarketResponse(
    @Json(name = "marketName") val marketName: String,
    @Json(name = "type") var type: MarketType,
    @Json(name = "subType") override var subType: String,
    @Json(name = "eventId") override var eventId: String,
    @Json(name = "groupCode") override val groupCode: GroupCode?,
    @Json(name = "displayOrder") override var displayOrder: Int,
    @Json(name = "marketIds") val marketIds: List<String>,
    @Json(name = "outcomes") override var outcomes: List<OutcomeResponse>
) : MarketResponse2 {
    /**
     * Set once at construction from the marketIds list, so marketIds ["12","34"] gives "12,34". As
     * a body property it takes no part in equals or copy.
     */
    override val id: String = marketIds.joinToString(",")
    override val name: String = marketName
    override val enabled: Boolean = true

    /**
     * True only if some outcome has displayed exactly true, so a null flag counts as not
     * displayed.
     */
    override fun hasDisplayedOutcomes(): Boolean =
        outcomes.any { it.displayed == true } && outcomes.isNotEmpty()
}
