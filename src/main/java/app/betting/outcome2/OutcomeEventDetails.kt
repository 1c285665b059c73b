/*
 * Carries the event facts an outcome view needs, built from an event response plus the names of
 * its league and sport nodes.
 */
package app.betting.outcome2

import app.galnetix.EventType
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.EventResponse
import drilldown2.DrilldownNode

data class OutcomeEventDetails(
    val id: String,
    val name: Participants,
    val eventType: EventType?,
    val active: Boolean,
    val leagueName: String,
    val sportName: String,
    val sportCode: String,
    val isLive: Boolean
) {
    companion object Factory {
        /**
         * A missing league or sport gives empty strings, the event type comes from the response's
         * sortCode, and a null liveNow counts as not live.
         */
        fun create(
            response: EventResponse,
            eventName: Participants,
            league: DrilldownNode?,
            sport: DrilldownNode?
        ): OutcomeEventDetails = OutcomeEventDetails(
            id = response.id,
            name = eventName,
            eventType = response.sortCode,
            active = response.active,
            leagueName = league?.name ?: "",
            sportName = sport?.name ?: "",
            sportCode = sport?.code ?: "",
            isLive = response.liveNow == true
        )
    }
}
