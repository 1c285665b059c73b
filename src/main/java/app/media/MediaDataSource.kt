/*
 * Adapts remote sources for the media view into a live scoreboard stream for one event and a
 * one-shot stream URL lookup. fetchLiveScoreboard wraps the sports-data flow in a custom Flow.
 * That Flow's collector turns the first event of each emitted list into a LiveScoreboard and drops
 * the socket status. fetchStreamUrl moves the stream-access call onto the IO dispatcher.
 */
package app.media

import app.events.scoreboard.ScoreboardConverter
import app.feed.DataWithWebSocketStatus
import app.network.di.SportsDataClient
import app.settings.DispatcherSet
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.EventResponse
import event2.LiveScoreboard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import mivorio.stream.StreamClient

class MediaDataSource(
    private val streamClient: StreamClient,
    private val sportsDataClient: SportsDataClient,
    private val scoreBoardConverter: ScoreboardConverter,
    private val dispatchersProvider: DispatcherSet
) {

    fun fetchLiveScoreboard(eventId: String): Flow<LiveScoreboard> {
        return LiveScoreboardFlow(
            sportsDataClient.getEventsById(eventId)
        )
    }

    private inner class LiveScoreboardFlow(
        private val source: Flow<DataWithWebSocketStatus<List<EventResponse>>>
    ) : Flow<LiveScoreboard> {
        override suspend fun collect(collector: FlowCollector<LiveScoreboard>) {
            source.collect(LiveScoreboardCollector(collector))
        }

        private inner class LiveScoreboardCollector(
            private val collector: FlowCollector<LiveScoreboard>
        ) : FlowCollector<DataWithWebSocketStatus<List<EventResponse>>> {

            override suspend fun emit(value: DataWithWebSocketStatus<List<EventResponse>>) {
                // first() throws NoSuchElementException on an empty list, which ends the
                // collection with that error.
                collector.emit(scoreBoardConverter.createLiveScoreboard(value.data.first()))
            }
        }
    }

    suspend fun fetchStreamUrl(streamId: String): String? {
        // Suspends the caller until the access call returns its result, which may be null.
        return withContext(dispatchersProvider.ioDispatcher) {
            streamClient.getStreamAccess(streamId)
        }
    }
}
