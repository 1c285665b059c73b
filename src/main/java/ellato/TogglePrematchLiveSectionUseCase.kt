/*
 * Flips the prematch or live section of the event list state on the default dispatcher, choosing
 * which section from the header type.
 */
package ellato

import app.groupstate.PrematchAndLiveState
import app.settings.DispatcherSet
import eventitems.PrematchLiveHeaderEventItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class TogglePrematchLiveSectionUseCase(
    private val dispatchersProvider: DispatcherSet,
) {
    suspend fun togglePrematchLiveSection(
        type: PrematchLiveHeaderEventItem.PrematchLiveType,
        eventListState: MutableStateFlow<PrematchAndLiveState>
    ) {
        withContext(dispatchersProvider.defaultDispatcher) {
            // The value is read once and then assigned, so the new state is built from the state
            // at this moment.
            val state = eventListState.value
            // The when is used as an expression, so it must cover every PrematchLiveType; a new
            // type would stop it compiling until a branch is added.
            val newState = when (type) {
                PrematchLiveHeaderEventItem.PrematchLiveType.PREMATCH -> {
                    state.togglePrematch()
                }
                PrematchLiveHeaderEventItem.PrematchLiveType.LIVE -> {
                    state.toggleLive()
                }
            }
            eventListState.value = newState
        }
    }
}
