/*
 * Runs one fetch of the default sports query and passes the first list to the icon prefetcher.
 */
package app.sports2

import app.sport.EventQuery
import app.sport.Sport
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import org.mobilenativefoundation.store.store5.StoreReadRequest

/**
 * Warms up the sport icons cache
 */
class PrefetchSportsUseCase(
    private val fetchSportsUseCase: FetchSportsUseCase,
    private val prefetchSportIconsUseCase: PrefetchSportIconsUseCase,
) {
    /**
     * catch drops any fetch error, leaving the flow empty instead of failing; take(1) stops
     * upstream after the first list, and nothing runs until the caller collects.
     */
    fun prefetchSports(): Flow<List<Sport>> {
        return fetchSportsUseCase.fetchSports(
            StoreReadRequest.freshWithFallBackToSourceOfTruth(EventQuery.Default)
        )
            .catch { }
            .take(1)
            .onEach {
                // Only the first seven sports get icons; a shorter list is passed whole.
                prefetchSportIconsUseCase.prefetchIcons(it.take(7))
            }
    }
}
