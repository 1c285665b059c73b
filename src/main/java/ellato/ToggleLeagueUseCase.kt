/*
 * Toggles one league of one sport in the shared group state after switching to the default
 * dispatcher.
 */
package ellato

import app.groupstate.GroupsBySportAndLeagueState
import app.settings.DispatcherSet
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class ToggleLeagueUseCase(
    private val dispatchersProvider: DispatcherSet,
) {
    suspend fun toggleLeague(
        groupsBySportAndLeagueStateFlow: MutableStateFlow<GroupsBySportAndLeagueState>,
        sportId: String,
        leagueId: String,
    ) {
        withContext(dispatchersProvider.defaultDispatcher) {
            // update applies toggleLeague to the latest value, so a toggle made concurrently on
            // another league is not overwritten.
            groupsBySportAndLeagueStateFlow.update { groupSelection ->
                groupSelection.toggleLeague(sportId, leagueId)
            }
        }
    }
}
