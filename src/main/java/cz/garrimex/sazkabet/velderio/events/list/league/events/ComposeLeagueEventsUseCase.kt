/*
 * Builds the display list for a league's events: events are split into prematch and live, each
 * sorted favourites-first then by start time, and one custom market is resolved for the sport.
 * Each non-empty group yields a header, then its rows unless collapsed; prematch precedes live.
 */
package cz.garrimex.sazkabet.velderio.events.list.league.events

import velderio.events.grouping.EventListItemMapper
import app.settings.DispatcherSet
import velderio.events.usecase.FetchCustomMarketsUseCase
import app.groupstate.PrematchAndLiveState
import app.model.event.EventPreview
import eventitems.EventItem
import eventitems.PrematchLiveHeaderEventItem
import kotlinx.coroutines.withContext

class ComposeLeagueEventsUseCase(
    private val eventUiConverter: EventListItemMapper,
    private val fetchCustomMarketsUseCase: FetchCustomMarketsUseCase,
    private val dispatchersProvider: DispatcherSet,
) {
    /**
     * Negating isFavourite puts favourites first because false orders before true; ties fall back
     * to earliest start.
     */
    private val marketComparator: Comparator<EventPreview> =
        compareBy<EventPreview> { !it.isFavourite }
            .thenBy { it.startDateTime }

    suspend operator fun invoke(
        input: List<EventPreview>,
        eventsState: PrematchAndLiveState,
    ): List<EventItem> = withContext(dispatchersProvider.defaultDispatcher) {
        val eventItems = mutableListOf<EventItem>()
        // partition returns matching items first, so live events land in the first list.
        val (liveEvents, prematchEvents) = input.partition { it.isLive }
        val preMatchEventsSorted = prematchEvents.sortedWith(marketComparator)
        val liveEventsSorted = liveEvents.sortedWith(marketComparator)

        // Only the first event's sport is used, so fetched markets apply to every event; empty
        // input gives null.
        val sportCode = input.firstOrNull()?.sport?.code
        val markets = fetchCustomMarketsUseCase.fetchCustomMarkets(
            sportCode = sportCode,
        )
        // A market chosen in state wins, else the first fetched market; a name absent from the
        // fetched list leaves selectedMarket null.
        val selectedMarketName = eventsState.customSelectedMarket ?: markets?.markets?.firstOrNull()?.name
        val selectedMarket = markets?.markets?.find { it.name == selectedMarketName }

        // The header is added even when collapsed, so only the rows are hidden.
        if (preMatchEventsSorted.isNotEmpty()) {
            eventItems.add(
                PrematchLiveHeaderEventItem(
                    type = PrematchLiveHeaderEventItem.PrematchLiveType.PREMATCH,
                    isCollapsed = eventsState.isPrematchCollapsed,
                )
            )
            if (eventsState.isPrematchCollapsed.not()) {
                eventItems.addAll(
                    eventUiConverter.buildEventItems(
                        preMatchEventsSorted,
                        selectedMarket
                    )
                )
            }
        }

        if (liveEventsSorted.isNotEmpty()) {
            eventItems.add(
                PrematchLiveHeaderEventItem(
                    type = PrematchLiveHeaderEventItem.PrematchLiveType.LIVE,
                    isCollapsed = eventsState.isLiveCollapsed,
                )
            )
            if (eventsState.isLiveCollapsed.not()) {
                eventItems.addAll(
                    eventUiConverter.buildEventItems(
                        liveEventsSorted,
                        selectedMarket
                    )
                )
            }
        }

        eventItems
    }
}
