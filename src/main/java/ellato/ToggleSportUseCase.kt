/*
 * Toggles one sport in the shared group state, moving the work onto the default dispatcher.
 */
package ellato

import app.groupstate.GroupsBySportAndLeagueState
import app.settings.DispatcherSet
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class ToggleSportUseCase(
    private val dispatchersProvider: DispatcherSet,
) {
    suspend fun toggleSport(
        groupsBySportAndLeagueStateFlow: MutableStateFlow<GroupsBySportAndLeagueState>,
        sportId: String,
    ) {
        withContext(dispatchersProvider.defaultDispatcher) {
            // update rebuilds from the latest value and retries on contention, so toggleSport may
            // run more than once per call.
            groupsBySportAndLeagueStateFlow.update { groupSelection ->
                groupSelection.toggleSport(sportId)
            }
        }
    }
}
