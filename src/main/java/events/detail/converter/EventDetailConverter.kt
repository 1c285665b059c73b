/*
 * Builds the detail view of one event from an EventResponse. It maps the response's drilldown
 * nodes, picks the sport, country and league levels, and looks up the first SportRadar external
 * id. From those it assembles the tabs, media items, sorted market groups, converted markets, live
 * scoreboard source and event state. The only public entry is convert, which suspends because the
 * league and event-state lookups suspend.
 */
package events.detail.converter

import app.betting.outcome2.OutcomeEventDetails
import app.drilldown.DrilldownNodeMapper
import app.event.state.EventStateInput
import app.event.state.EventStateWrapper
import app.betting3.ExternalIdProvider
import app.resources2.StatisticsRepository
import app.galnetix.CategoryType
import app.galnetix.EventType
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.CollectionResponse
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.EventResponse
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.ExternalId
import cz.garrimex.sazkabet.velderio.events.detail.media.sportradar.model.SportRadarPayload
import cz.garrimex.sazkabet.velderio.events.detail.media.sportradar.model.SportRadarWidget
import cz.garrimex.sazkabet.velderio.events.detail.model.MatchTracker
import cz.garrimex.sazkabet.velderio.events.detail.model.Stream
import drilldown2.DrilldownNode
import cybelia.EventStateWrapperConverter
import event2.EventDetail
import event2.EventTab
import event2.LiveCommentarySource
import event2.MarketGroup
import league2.League
import leagues.converter.LeaguesConverter
import sportsdata.EventTeamsMapper

class EventDetailConverter(
    private val marketConverter: MarketsDetailConverter,
    private val eventNameConverter: EventTeamsMapper,
    private val eventStateWrapperConverter: EventStateWrapperConverter,
    private val drilldownNodeConverter: DrilldownNodeMapper,
    private val leaguesConverter: LeaguesConverter,
    private val statisticsRepository: StatisticsRepository,
) {

    /**
     * Only the league name from this result is used by convert.
     */
    private suspend fun fetchLeague(
        leagueDrilldownNode: DrilldownNode,
    ): League {
        return leaguesConverter.convert(
            id = leagueDrilldownNode.id,
            name = leagueDrilldownNode.name,
            displayOrder = leagueDrilldownNode.displayOrder
        )
    }

    private suspend fun fetchEventState(
        event: EventResponse,
        sportDrilldownNode: DrilldownNode,
        countryDrilldownNode: DrilldownNode,
    ): EventStateWrapper {
        // Combines the sport code and country name taken from the drilldown nodes with the event's
        // own live flag, start time and commentary.
        val eventStateInput = EventStateInput(
            sportCode = sportDrilldownNode.code,
            countryName = countryDrilldownNode.name,
            liveNow = event.liveNow,
            startTime = event.startTime,
            commentary = event.commentary
        )

        return eventStateWrapperConverter.convert(eventStateInput)
    }

    private fun buildEventFlags(event: EventResponse, sportDrilldownNode: DrilldownNode): List<EventTab> {
        // A null statisticAvailable counts as false, and the repository must also support the
        // sport code.
        val shouldShowStats = event.statisticAvailable == true && statisticsRepository.isSportSupported(sportDrilldownNode.code)

        return buildList {
            // The markets tab is always first, live or not.
            add(EventTab.EventMarkets(eventId = event.id))

            // Extra tabs are only offered for events that are not live
            if (event.liveNow == false) {
                addAll(
                    listOfNotNull(
                        EventTab.EventBettingRatios(event.id).takeIf { event.betRatioAvailable == true },
                        EventTab.EventAnalysis(event.id).takeIf { event.analysisAvailable == true },
                        EventTab.EventStatistics(event.id, sportDrilldownNode.code).takeIf { shouldShowStats },
                    )
                )
            }
        }
    }

    private fun convertCollections(collections: List<CollectionResponse>?): List<MarketGroup> {
        // Null collections give an empty list rather than null.
        return collections
            ?.sortedWith(CollectionOrderComparator())
            ?.map { MarketGroup(it.id, it.name, it.marketIds) }
            .orEmpty()
    }

    // A match tracker is only resolved for live events
    private fun resolveMatchTracker(
        event: EventResponse,
        sportRadarExternalId: ExternalId?,
    ): LiveCommentarySource? =
        when {
            // Branch order matters: a SportRadar id wins even for non-match events, and a
            // non-match without one yields null.
            sportRadarExternalId != null -> LiveCommentarySource.SportRadar(sportRadarExternalId.id)
            event.sortCode == EventType.MATCH && event.commentary != null -> LiveCommentarySource.NativeLive(event.id)
            event.sortCode == EventType.MATCH && event.commentary == null -> LiveCommentarySource.NativeNoCommentary
            else -> null
        }.takeIf { event.liveNow == true }

    suspend fun convert(event: EventResponse, isFavourite: Boolean): EventDetail {
        val drilldowns = event.drilldownNodes.orEmpty().map { drilldownNodeConverter.fromResponse(it) }
        // first throws NoSuchElementException if no node has this level, so sport, country and
        // league nodes are all required.
        val sport = drilldowns.first { it.level == CategoryType.SPORT }
        val country = drilldowns.first { it.level == CategoryType.COUNTRY }
        val leagueDrilldown = drilldowns.first { it.level == CategoryType.LEAGUE }
        val league = fetchLeague(leagueDrilldown)
        // A null externalIds list, or no SportRadar entry, gives null, which disables both the
        // tracker media item and the SportRadar scoreboard.
        val sportRadarExternalId = event.externalIds?.firstOrNull { it.provider == ExternalIdProvider.SPORT_RADAR }

        val teams = eventNameConverter.mapTeams(event)

        val outcomeEventDetails = OutcomeEventDetails.create(
            response = event,
            eventName = teams,
            league = leagueDrilldown,
            sport = sport
        )

        // A null startTime makes the whole conversion throw, and a null liveNow is stored as
        // false.
        return EventDetail(
            id = event.id,
            name = eventNameConverter.mapTeams(event),
            isFavourite = isFavourite,
            liveNow = event.liveNow == true,
            startDateTime = event.startTime ?: throw IllegalStateException("startTime should be set"),
            leagueName = league.leagueName,
            sportName = sport.name,
            sportCode = sport.code,
            containerItems = buildEventFlags(event, sport),
            mediaItems = listOfNotNull(
                Stream(event.id).takeIf { event.hasVideo && event.liveNow == true },
                sportRadarExternalId?.let {
                    // Unlike the stream, which needs video and a live event, this tracker item is
                    // added whenever a SportRadar id exists.
                    MatchTracker(SportRadarPayload(id = it.id, widget = SportRadarWidget.MATCH_TRACKER))
                }
            ),
            marketGroups = convertCollections(event.collections),
            markets = marketConverter.convertMarkets(
                markets = event.groupedMarkets ?: event.markets,
                outcomeEventDetails = outcomeEventDetails
            ),
            scoreboard = resolveMatchTracker(event, sportRadarExternalId),
            eventState = fetchEventState(
                event = event,
                sportDrilldownNode = sport,
                countryDrilldownNode = country
            ),
        )
    }

    class CollectionOrderComparator : Comparator<CollectionResponse> {
        override fun compare(o1: CollectionResponse, o2: CollectionResponse): Int {
            // A null displayOrder sorts as Int.MAX_VALUE, so orders 2, null, 1 come out as 1, 2,
            // null; equal keys keep their input order because sortedWith is stable.
            return compareValues(o1.displayOrder ?: Int.MAX_VALUE, o2.displayOrder ?: Int.MAX_VALUE)
        }
    }
}
