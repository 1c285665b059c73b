/*
 * Updates a caller-owned state flow of collapsed outcome grid ids by applying toggleItem for one
 * id on the default dispatcher.
 */
package app.events.toggle

import app.collections.toggleItem
import app.settings.DispatcherSet
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class ToggleExpandedOutcomesUseCase(
    private val dispatchersProvider: DispatcherSet,
) {
    suspend fun toggle(
        collapsedOutcomes: MutableStateFlow<Set<String>>,
        outcomeGridId: String,
    ) = withContext(dispatchersProvider.defaultDispatcher) {
        // Emitting to a state flow never suspends, so toggle returns once the new set is stored.
        collapsedOutcomes.emit(collapsedOutcomes.value.toggleItem(outcomeGridId))
    }
}
