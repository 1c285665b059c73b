/*
 * Loads one sports event as a stream for a detail screen. It joins live event data from the sports
 * client with the user's favourite IDs and turns the first event into an EventDetail carrying a
 * favourite flag. The markets call reuses that same pipeline and keeps only the markets. Both
 * streams run on the IO dispatcher. The ratios and analysis lookups are one-shot suspend calls
 * that return null on failure.
 */
package cz.garrimex.sazkabet.velderio.events.detail

import events.detail.converter.EventDetailConverter
import cz.garrimex.sazkabet.generalapi.model.response.EventRatiosResponse
import cz.garrimex.sazkabet.obvovan.model.response.AnalysisResponse
import app.settings.DispatcherSet
import event.EventFinishedException
import event2.EventDetail
import favourites.usecase.ObserveFavouriteEvents
import app.feed.DataWithWebSocketStatus
import feed.mapWithStatus
import generalapi.GeneralApiClient
import obvovan.AnalysisDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import velderio.markets.MarketForDetail
import app.network.di.SportsDataClient
import app.galnetix.EventTransformation

class EventDetailDataSource(
    private val sportsDataClient: SportsDataClient,
    private val generalApiClient: GeneralApiClient,
    private val eventDetailConverter: EventDetailConverter,
    private val analysisDataSource: AnalysisDataSource,
    private val fetchFavouriteEventsUseCase: ObserveFavouriteEvents,
    private val dispatchersProvider: DispatcherSet,
) {
    /**
     * The default transformations add AVAILABILITY to the two that fetchEventMarkets requests.
     * Passing null market IDs leaves that filter to the sports client.
     */
    fun fetchEvent(
        eventId: String,
        transformations: List<EventTransformation> = listOf(
            EventTransformation.AVAILABILITY,
            EventTransformation.GROUPED_MARKETS,
            EventTransformation.CUSTOM_OUTCOMES_DETAILED,
        ),
    ): Flow<DataWithWebSocketStatus<EventDetail>> =
        fetchEventInternal(
            eventId = eventId,
            marketsId = null,
            transformations = transformations,
        ).flowOn(dispatchersProvider.ioDispatcher)

    /**
     * Shared core of both public streams. It adds no dispatcher of its own, so each caller applies
     * flowOn.
     */
    private fun fetchEventInternal(
        eventId: String,
        marketsId: List<String>?,
        transformations: List<EventTransformation>,
    ): Flow<DataWithWebSocketStatus<EventDetail>> {
        val eventsFlow = sportsDataClient.getEventsById(
            eventId = eventId,
            marketIds = marketsId,
            transformations = transformations,
        )
        val favouritesFlow = fetchFavouriteEventsUseCase.getFavouriteEventIds()

        // combine emits nothing until both sources have emitted once. After that it re-emits on
        // each change, so toggling a favourite produces a fresh EventDetail even without new event
        // data. Only the first event in the list is used. An empty list makes the mapping lambda
        // throw EventFinishedException.
        return combine(
            eventsFlow,
            favouritesFlow.map { ids -> eventId in ids },
        ) { events, favourites ->
            events.mapWithStatus { eventsToMap ->
                eventsToMap
                    .firstOrNull()
                    ?.let { eventDetailConverter.convert(it, favourites) }
                    ?: throw EventFinishedException()
            }
        }
    }

    /**
     * This reuses the full detail conversion and then keeps only its markets, so favourite changes
     * also cause re-emissions here. The AVAILABILITY transformation is not requested.
     */
    fun fetchEventMarkets(
        eventId: String,
        marketsId: List<String>?,
    ): Flow<DataWithWebSocketStatus<List<MarketForDetail>>> =
        fetchEventInternal(
            eventId = eventId,
            marketsId = marketsId,
            transformations = listOf(EventTransformation.GROUPED_MARKETS, EventTransformation.CUSTOM_OUTCOMES_DETAILED),
        ).map { it.mapWithStatus { it.markets } }.flowOn(dispatchersProvider.ioDispatcher)

    /**
     * runCatching turns any exception from the client into a null result, so callers cannot tell a
     * failure from an empty response.
     */
    suspend fun fetchEventRatios(eventId: String): EventRatiosResponse? = runCatching {
        generalApiClient.fetchEventRatios(eventId)
    }.getOrNull()

    /**
     * Works the same way: any failure of the analysis lookup becomes null.
     */
    suspend fun fetchAnalysis(eventId: String): AnalysisResponse? = runCatching {
        analysisDataSource.fetchInagamiPregeneratedAnalysis(eventId)
    }.getOrNull()
}
