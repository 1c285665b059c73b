/*
 * Data for one event's detail view: the participants, start time, live and favourite flags, league
 * and sport, media, market groups and markets, live scoreboard source, state and tabs.
 */
package event2

import app.betting.outcome2.Participants
import app.event.state.EventStateWrapper
import cz.garrimex.sazkabet.velderio.events.detail.model.EventMedia
import cz.garrimex.sazkabet.velderio.leagues.model.LeagueName
import java.time.ZonedDateTime
import velderio.markets.MarketForDetail

/**
 * marketGroups refer to markets only by the id strings in MarketGroup.marketIds, and
 * containerItems lists the EventTab entries.
 */
data class EventDetail(
    val id: String,
    val name: Participants,
    val isFavourite: Boolean,
    val liveNow: Boolean,
    val startDateTime: ZonedDateTime,
    val sportName: String?,
    val leagueName: LeagueName?,
    val sportCode: String?,
    val mediaItems: List<EventMedia>,
    val marketGroups: List<MarketGroup>,
    val markets: List<MarketForDetail>,
    val scoreboard: LiveCommentarySource?,
    val eventState: EventStateWrapper,
    val containerItems: List<EventTab>
)
