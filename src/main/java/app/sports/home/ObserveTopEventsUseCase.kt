package app.sports.home

import app.model.event.EventPreview
import feed.WithStatus
import kotlinx.coroutines.flow.Flow
import storage.SportsRequest
import storage.SportsStore
import store.mapToDataOrThrow

class ObserveTopEventsUseCase(
    private val store: SportsStore<Unit, WithStatus<List<EventPreview>>>,
) {

    /**
     * Reads the cached top-events list without touching any rank state.
     */
    fun observeState(): Flow<WithStatus<List<EventPreview>>> {
        val request = SportsRequest.cached(Unit, true)
        return store(request)
            .mapToDataOrThrow()
    }
}
