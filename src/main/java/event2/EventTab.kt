/*
 * Sealed set of tabs on an event's detail screen.
 */
package event2

import res.EventTypes

/**
 * Each subclass fixes its id, 0 to 3, and its title resource, and only statistics also carries
 * sportCode.
 */
sealed class EventTab(val id: Int, val titleResId: Int) {
    data class EventMarkets(val eventId: String) : EventTab(0, EventTypes.marketsTitle)
    data class EventBettingRatios(val eventId: String) : EventTab(1, EventTypes.bettingRatiosTitle)
    data class EventAnalysis(val eventId: String) : EventTab(2, EventTypes.analysisTitle)
    data class EventStatistics(val eventId: String, val sportCode: String) : EventTab(3, EventTypes.statisticsTitle)
}
