/*
 * Holds one sporting event for display: its participants, start time, sport node, league, state
 * and markets. Only the favourite flag can change after construction, and the stats, stream and
 * match tracker flags default to false.
 */
package app.model.event

import app.event.state.EventStateWrapper
import app.betting.outcome2.Market
import app.betting.outcome2.Participants
import drilldown2.DrilldownNode
import java.time.ZonedDateTime
import league2.League

data class EventPreview(
    val id: String,
    val name: Participants,
    val isLive: Boolean,
    var isFavourite: Boolean = false,
    val startDateTime: ZonedDateTime,
    val sport: DrilldownNode,
    val league: League,
    val hasStatsAvailable: Boolean = false,
    val hasStreamAvailable: Boolean = false,
    val hasMatchTrackerAvailable: Boolean = false,
    val numberOfMarkets: Int? = null,
    val eventState: EventStateWrapper,
    val markets: List<Market> = listOf(),
)
