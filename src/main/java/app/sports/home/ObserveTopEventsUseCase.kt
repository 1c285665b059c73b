/*
 * Exposes the store's top event list with its socket status, reading cached data first and
 * refreshing from the network; it keeps no ranking state.
 */
package app.sports.home

import app.model.event.EventPreview
import app.feed.DataWithWebSocketStatus as WithStatus
import kotlinx.coroutines.flow.Flow
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.Store
import storage.invoke
import store.mapToDataOrThrow

class ObserveTopEventsUseCase(
    private val store: Store<Unit, WithStatus<List<EventPreview>>>,
) {

    fun observeState(): Flow<WithStatus<List<EventPreview>>> {
        val request = StoreReadRequest.cached(Unit, true)
        return store(request)
            .mapToDataOrThrow()
    }
}
