/*
 * Turns the favourites tabs into an availability flow, false until the first tabs arrive.
 */
package favourites.usecase2

import app.feed.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class CheckFavouritesAvailabilityUseCase(
    private val fetchFavouritesTabsUseCase: FetchFavouritesTabsUseCase,
) {
    fun check(): Flow<Boolean> = flow {
        // Nothing is available until the first tabs arrive
        emit(false)

        // Emits true when the tab list has at least one item, and false when it is empty; only the
        // data is emitted, so callers never see the connection status.
        fetchFavouritesTabsUseCase
            .fetchTabs()
            .map { it.map { it.isNotEmpty() } }
            .collect { emit(it.data) }
    }
}
