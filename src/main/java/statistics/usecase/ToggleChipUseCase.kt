/*
 * Selects a chip by storing it under its wrapper in the UI state's chip map, then emits the new
 * state.
 */
package statistics.usecase

import app.settings.DispatcherSet
import app.stats.TableChip
import app.stats.UiStateModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class ToggleChipUseCase(
    private val dispatchersProvider: DispatcherSet
) {

    suspend operator fun invoke(
        originalFlow: MutableStateFlow<UiStateModel?>,
        chip: TableChip
    ) {
        withContext(dispatchersProvider.defaultDispatcher) {
            val originalState = originalFlow.value
            val updated = originalState
                ?.selectedChips
                .orEmpty()
                .toMutableMap()
                .apply {
                    // Keying by wrapper keeps one chip per wrapper, so the previous chip is
                    // overwritten.
                    put(chip.wrapper, chip)
                }

            // If the state is null, null is emitted again.
            originalFlow.emit(value = originalState?.copy(selectedChips = updated))
        }
    }
}
