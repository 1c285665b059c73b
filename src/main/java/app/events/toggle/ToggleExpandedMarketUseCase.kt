/*
 * Updates a caller-owned state flow of collapsed market ids by applying toggleItem for one id on
 * the default dispatcher.
 */
package app.events.toggle

import app.collections.toggleItem
import app.settings.DispatcherSet
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class ToggleExpandedMarketUseCase(
    private val dispatchersProvider: DispatcherSet,
) {
    suspend fun toggle(
        collapsedMarkets: MutableStateFlow<Set<String>>,
        marketId: String,
    ) = withContext(dispatchersProvider.defaultDispatcher) {
        // A state flow skips a value equal to its current one, so collectors see nothing when the
        // set is unchanged.
        collapsedMarkets.emit(collapsedMarkets.value.toggleItem(marketId))
    }
}
