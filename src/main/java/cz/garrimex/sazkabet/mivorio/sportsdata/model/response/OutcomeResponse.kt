/*
 * Holds one outcome as Moshi reads it from JSON: its ids, name, market type, display order,
 * visibility flags, prices and an optional handicap. On construction it also derives a category
 * from subType and type. It carries a mutable lifecycleState that the JSON adapter never reads or
 * writes.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import app.betting3.CellType
import app.betting3.MarketType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.galnetix.PriceChange
import telvefen.OutcomeMapper
import kotlin.jvm.Transient

@JsonClass(generateAdapter = true)
data class OutcomeResponse(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String?,
    @Json(name = "type") val type: MarketType?,
    @Json(name = "subType") val subTypeString: String?,
    @Json(name = "displayOrder") var displayOrder: Int,
    @Json(name = "marketId") var marketId: String,
    @Json(name = "active") var active: Boolean,
    @Json(name = "displayed") var displayed: Boolean,
    @Json(name = "prices") val prices: List<PriceResponse>,
    @Json(name = "handicapValue") var handicapValue: Double?,
    @Json(name = "marketDisplayed") var marketDisplayed: Boolean?,
    @Json(name = "marketActive") var marketActive: Boolean?,
) {
    /**
     * This is worked out once, in the constructor, from two val fields, so it cannot drift from
     * them. The adapter never writes it, so reading the object back from JSON computes it again.
     */
    val outcomeCategory: CellType = OutcomeMapper.toOutcome(subTypeString, type)

    /**
     * Every new instance starts at NotChanged. That includes copies made by the data-class copy,
     * because properties declared in the body are left out of equals, hashCode and copy.
     */
    @Transient
    var lifecycleState: PriceChange = PriceChange.NotChanged
}
