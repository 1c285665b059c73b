/*
 * Picks an event's label: live events show only the league name, others the start time together
 * with it.
 */
package labels

import event2.EventDetail

object LeagueLabelFactory {
    fun create(eventDetail: EventDetail): LeagueLabel = when (eventDetail.liveNow) {
        true -> LeagueNameLabel(eventDetail.leagueName)
        false -> StartTimeLabel(eventDetail.startDateTime, eventDetail.leagueName)
    }
}
