/*
 * Builds the list of tabs for one league by merging three flows: match events, outright events and
 * a check of whether statistics are supported. The match and outright lists each become one tab
 * when they are non-empty, or null when they are empty. The statistics tab appears only after the
 * repository confirms support. The merged result carries the first connection status it finds,
 * falls back to Connected, and runs on the default dispatcher.
 */
package app.velderio.leagues

import app.events2.EventRepository
import app.feed.ConnectionState
import app.feed.DataWithWebSocketStatus
import feed.mapWithStatus
import app.model.event.EventPreview
import app.outright.OutrightEvent
import app.resources2.StatisticsRepository
import app.settings.DispatcherSet
import app.galnetix.CategoryType
import app.galnetix.EventSelection
import cz.garrimex.sazkabet.velderio.events.list.league.container.LeagueTab
import drilldown.di.DrilldownNodesDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber

class FetchLeagueTabsUseCase(
    private val eventListsDataSource: EventRepository,
    private val statisticsRepository: StatisticsRepository,
    private val drilldownNodesDataSource: DrilldownNodesDataSource,
    private val dispatchersProvider: DispatcherSet,
) {
    private fun fetchLeagueStatistics(leagueId: String): Flow<LeagueTab.StatisticsTab?> = flow {
        // The first emission is null because combine waits until every source has emitted once, so
        // tabs can show before the parent-node lookup finishes.
        emit(null)

        // first throws if either level is missing, and the catch in fetchLeagueTabs turns that
        // failure into a null tab.
        val (sport, league) = drilldownNodesDataSource.getParentNodes(leagueId, listOf(CategoryType.SPORT, CategoryType.LEAGUE)).let {
            it.first { it.level == CategoryType.SPORT } to it.first { it.level == CategoryType.LEAGUE }
        }

        // When the league is unsupported, nothing more is emitted, so the earlier null stays the
        // latest value.
        if (statisticsRepository.isLeagueSupported(sport.code, sport.name, league.name))
            emit(LeagueTab.StatisticsTab(sport.code, sport.name, league.name))
    }

    fun fetchLeagueTabs(leagueId: String): Flow<DataWithWebSocketStatus<List<LeagueTab>>> {
        val eventsFlow = EventListsFlow(eventListsDataSource.fetchMatchEvents(EventSelection.Drilldown(leagueId)), leagueId)
            .flowOn(dispatchersProvider.defaultDispatcher)

        val statisticsFlow = StatisticsFlow(eventListsDataSource.fetchOutrights(listOf(leagueId)), leagueId)
            .flowOn(dispatchersProvider.defaultDispatcher)

        // Logging the error and emitting null keeps a statistics failure from ending the merged
        // flow, so the event tabs still show.
        val leagueStatisticsFlow = fetchLeagueStatistics(leagueId).catch {
            Timber.e(it)
            emit(null)
        }.flowOn(dispatchersProvider.defaultDispatcher)

        // listOfNotNull drops absent tabs and keeps the order events, outrights, statistics; for
        // example, null events with outrights Disconnected gives status Disconnected.
        return combine(eventsFlow, statisticsFlow, leagueStatisticsFlow) { eventsAvailable, outrightsAvailable, metaData ->
            DataWithWebSocketStatus(
                listOfNotNull(eventsAvailable?.data, outrightsAvailable?.data, metaData),
                listOfNotNull(eventsAvailable?.status, outrightsAvailable?.status).firstOrNull() ?: ConnectionState.Connected,
            )
        }.flowOn(dispatchersProvider.defaultDispatcher)
    }

    /**
     * Maps each upstream list to a single events tab, or to null when the list is empty.
     */
    private class EventListsFlow(
        private val upstream: Flow<DataWithWebSocketStatus<List<EventPreview>>>,
        private val leagueId: String,
    ) : Flow<DataWithWebSocketStatus<LeagueTab.EventsTab>?> {
        override suspend fun collect(collector: FlowCollector<DataWithWebSocketStatus<LeagueTab.EventsTab>?>) {
            upstream.collect(EventListsMapCollector(collector, leagueId))
        }

        private class EventListsMapCollector(
            private val collector: FlowCollector<DataWithWebSocketStatus<LeagueTab.EventsTab>?>,
            private val leagueId: String,
        ) : FlowCollector<DataWithWebSocketStatus<List<EventPreview>>> {
            override suspend fun emit(value: DataWithWebSocketStatus<List<EventPreview>>) {
                val mapped = value.mapWithStatus { LeagueTab.EventsTab(leagueId) }
                // Emitting null removes both the events tab and its status from the merged result.
                collector.emit(if (value.data.isEmpty()) null else mapped)
            }
        }
    }

    /**
     * Works like EventListsFlow but for outright events, which produce the outrights tab.
     */
    private class StatisticsFlow(
        private val upstream: Flow<DataWithWebSocketStatus<List<OutrightEvent>>>,
        private val leagueId: String,
    ) : Flow<DataWithWebSocketStatus<LeagueTab.OutrightsTab>?> {
        override suspend fun collect(collector: FlowCollector<DataWithWebSocketStatus<LeagueTab.OutrightsTab>?>) {
            upstream.collect(StatisticsMapCollector(collector, leagueId))
        }

        private class StatisticsMapCollector(
            private val collector: FlowCollector<DataWithWebSocketStatus<LeagueTab.OutrightsTab>?>,
            private val leagueId: String,
        ) : FlowCollector<DataWithWebSocketStatus<List<OutrightEvent>>> {
            override suspend fun emit(value: DataWithWebSocketStatus<List<OutrightEvent>>) {
                val mapped = value.mapWithStatus { LeagueTab.OutrightsTab(leagueId) }
                collector.emit(if (value.data.isEmpty()) null else mapped)
            }
        }
    }
}
