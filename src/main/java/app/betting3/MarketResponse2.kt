package app.betting3

import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.OutcomeResponse

/**
 * A market of an event response: a plain market (MarketResponse) or several markets grouped into
 * one (GroupedMarketResponse), so an event's groupedMarkets and markets lists read alike.
 */
interface MarketResponse2 {
    val id: String
    val name: String
    val subType: String
    val eventId: String
    /**
     * groupCode is the only nullable member, so callers must handle null.
     */
    val groupCode: GroupCode?
    val displayOrder: Int
    val outcomes: List<OutcomeResponse>

    /**
     * A grouped market has no active flag of its own and counts as active.
     */
    val isActive: Boolean get() = true

    val isVisible: Boolean get() = hasDisplayedOutcomes()

    /**
     * Whether lists show the market at all.
     */
    val enabled: Boolean get() = isVisible

    fun hasDisplayedOutcomes(): Boolean = outcomes.any { it.displayed }
}
