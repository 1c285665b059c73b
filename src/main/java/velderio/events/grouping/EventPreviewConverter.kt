/*
 * Turns raw event responses into EventPreview models, using the four collaborators that an
 * implementer supplies through its getters. convert filters and orders the responses and converts
 * them concurrently. The four-argument convertToPreview assembles a preview from one response plus
 * its sport, type and league nodes.
 */
package velderio.events.grouping

import cybelia.EventStateWrapperConverter
import app.model.event.EventPreview
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.EventResponse
import app.betting.outcome2.OutcomeEventDetails
import drilldown2.DrilldownNode
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import leagues.converter.LeaguesConverter
import sportsdata.EventTeamsMapper
import app.event.state.EventStateInput

interface EventPreviewConverter {
    fun getBetService(): LeaguesConverter
    fun getPreviewMapper(): EventTeamsMapper
    fun getEventStatusProvider(): EventStateWrapperConverter
    fun getMarketsRepository(): MarketsPreviewConverter

    suspend fun convertToPreview(response: EventResponse): EventPreview

    suspend fun convert(
        responses: List<EventResponse>,
        sortBy: EventSortOrder = EventSortOrder.DISPLAY_ORDER
    ): List<EventPreview> = coroutineScope {
        // Both sorts are stable, so the final order is by displayOrder, and sortBy only breaks
        // ties. Each async starts when toList pulls the sequence. awaitAll keeps list order; if
        // one conversion fails, coroutineScope cancels the rest and rethrows.
        responses.asSequence()
            .filter { it.displayed }
            .sortedWith(sortBy.comparator)
            .sortedWith(EventSortComparator())
            .map { async { convertToPreview(it) } }
            .toList()
            .awaitAll()
    }

    suspend fun convertToPreview(
        response: EventResponse,
        sport: DrilldownNode,
        type: DrilldownNode,
        league: DrilldownNode
    ): EventPreview {
        val eventLeague = getBetService().convert(league.id, league.name, league.displayOrder.toLong())
        val teams = getPreviewMapper().mapTeams(response)
        val context = OutcomeEventDetails.create(response, teams, league, sport)

        // A null startTime throws IllegalStateException. isLive is false when liveNow is null.
        // Grouped markets are used when present; otherwise the plain market list is used.
        return EventPreview (
            id                    = response.id,
            name                  = teams,
            isLive                = response.liveNow == true,
            startDateTime         = checkNotNull( response.startTime, lazyMessage = { "Start time of event must be set" } ),
            sport                 = sport,
            league                = eventLeague,
            hasStreamAvailable    = response.hasVideo,
            hasMatchTrackerAvailable = response.hasSportRadarId,
            numberOfMarkets       = response.marketCounts?.total,
            eventState            = getEventStatusProvider().convert(EventStateInput (sport.code, type.name, response.liveNow, response.startTime, response.commentary )),
            markets               = getMarketsRepository().convert(response.groupedMarkets ?: response.markets, context)
        )
    }

}
