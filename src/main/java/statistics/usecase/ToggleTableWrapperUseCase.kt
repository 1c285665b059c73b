/*
 * Flips whether one table wrapper is expanded by adding or removing it in a copy of the expanded
 * set, then emits the copied state.
 */
package statistics.usecase

import app.settings.DispatcherSet
import app.stats.TableName
import app.stats.UiStateModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class ToggleTableWrapperUseCase(
    private val dispatchersProvider: DispatcherSet
) {

    suspend operator fun invoke(
        originalFlow: MutableStateFlow<UiStateModel?>,
        toggledTableWrapper: TableName
    ) = withContext(dispatchersProvider.defaultDispatcher) {
        val newExpandedWrappers = originalFlow.value
            ?.expandedTableWrappers
            .orEmpty()
            .toMutableSet()
            .apply {
                // Toggling twice restores the original set; a null state starts from an empty set.
                if (contains(toggledTableWrapper)) {
                    remove(toggledTableWrapper)
                } else {
                    add(toggledTableWrapper)
                }
            }

        // The flow's value is read again for the copy, and a null state emits null.
        originalFlow.emit(
            originalFlow.value?.copy(
                expandedTableWrappers = newExpandedWrappers
            )
        )
    }

}
