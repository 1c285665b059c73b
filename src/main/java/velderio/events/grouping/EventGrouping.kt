/*
 * Turns a flat list of event previews into display items. Events are grouped by sport, and each
 * sport gets a drilldown item, an optional market selector and, unless collapsed, its leagues.
 * Each league in turn gets a header and, unless collapsed, its event items. Sport and league order
 * come from one GroupSettings built per call. Collapse, favourite and selected-market flags are
 * read from the given GroupsBySportAndLeagueState, and the grouping work runs on the default
 * dispatcher.
 */
package velderio.events.grouping

import app.filter.MatchType
import app.groupstate.GroupsBySportAndLeagueState
import app.model.event.EventPreview
import app.settings.DispatcherSet
import cz.garrimex.sazkabet.remoteconfig.model.response.CustomMarket
import eventitems.EventItem
import kotlinx.coroutines.withContext
import velderio.events.usecase.FetchCustomMarketsUseCase

class EventGrouping(
    private val eventUiConverter: EventListItemMapper,
    private val fetchCustomMarketsUseCase: FetchCustomMarketsUseCase,
    private val dispatchersProvider: DispatcherSet
) {
    private fun buildGroups(
        events: List<EventPreview>,
        selectedMarket: CustomMarket?,
        groupingSettings: GroupSettings,
    ): List<EventItem> {
        // Takes the sport from the first event, so the list must be non-empty and hold a single
        // sport. group passes one sport's events, which groupBy never leaves empty.
        val sport = events.first().sport
        val items = events
            .groupBy { it.league }
            .toList()
            .sortedWith(groupingSettings.leagueComparator)
            .flatMap { (league, events) ->
                val isCollapsed = groupingSettings.state.isLeagueCollapsed(sport.id, league.leagueId)
                val isFavourite = groupingSettings.state.isFavouriteLeague(league.leagueId)
                val headerItem = eventUiConverter.leagueHeaderItem(league, sport.id, isFavourite, isCollapsed)
                buildList {
                    add(headerItem)
                    // A collapsed league keeps only its header, and its events are left out.
                    if (!isCollapsed) {
                        addAll(eventUiConverter.buildEventItems(events, selectedMarket))
                    }
                }
            }

        return items
    }

    suspend fun group(
        events: List<EventPreview>,
        eventsState: GroupsBySportAndLeagueState,
        groupSettingsType: GroupSettingsType = GroupSettingsType.DEFAULT,
        contentMode: MatchType = MatchType.PREMATCH,
    ): List<EventItem> {
        // Settings are built from the full, ungrouped list, because event-index ordering ranks
        // groups by each event's position in that list.
        val groupingSettings = GroupSettingsFactory.createSettings(groupSettingsType, eventsState, events)
        return withContext(dispatchersProvider.defaultDispatcher) {
            val items = events
                .groupBy { it.sport }
                .toList()
                .sortedWith(groupingSettings.groupComparator)
                .flatMap { (sport, events) ->
                    val isSportCollapsed = eventsState.isSportCollapsed(sport.id)
                    val areAllLeaguesCollapsed = eventsState.areAllLeaguesCollapsed(sport.id)

                    val supportedMarkets = fetchCustomMarketsUseCase.fetchCustomMarkets(sport.code, contentMode)
                    // A market name saved in state wins; otherwise the first supported market's
                    // name is used. For example, no saved name and markets [A, B] give A. If the
                    // saved name is not among the supported markets, selectedMarket is null.
                    val selectedMarketName = eventsState.getSelectedCustomMarket(sport.id) ?: supportedMarkets?.markets?.firstOrNull()?.name
                    val selectedMarket = supportedMarkets?.markets?.firstOrNull {
                        selectedMarketName == it.name
                    }

                    buildList {
                        add(eventUiConverter.drilldownItem(sport, events.size, events.map { it.league.leagueId }, isSportCollapsed, areAllLeaguesCollapsed))
                        // The selector is added only if the settings allow it, the sport is
                        // expanded and a market list was fetched; a null fetch simply omits it.
                        if (groupingSettings.showCustomMarkets && !isSportCollapsed && supportedMarkets != null) {
                            add(eventUiConverter.buildMarketSelection(selectedMarketName, supportedMarkets.markets))
                        }
                        // A collapsed sport shows only its drilldown item.
                        if (!isSportCollapsed) {
                            addAll(buildGroups(events, selectedMarket, groupingSettings))
                        }
                    }
                }
            items
        }
    }
}
