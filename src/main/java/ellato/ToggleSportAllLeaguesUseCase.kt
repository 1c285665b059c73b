/*
 * Toggles a list of leagues of one sport together in the shared group state on the default
 * dispatcher.
 */
package ellato

import app.groupstate.GroupsBySportAndLeagueState
import app.settings.DispatcherSet
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class ToggleSportAllLeaguesUseCase(
    private val dispatchersProvider: DispatcherSet,
) {
    suspend fun toggleSportAllLeagues(
        groupsBySportAndLeagueStateFlow: MutableStateFlow<GroupsBySportAndLeagueState>,
        sportId: String,
        leagueIds: List<String>,
    ) {
        withContext(dispatchersProvider.defaultDispatcher) {
            // The whole leagueIds list goes to toggleLeagues in one update, so collectors see one
            // new value instead of one per league.
            groupsBySportAndLeagueStateFlow.update { groupSelection ->
                groupSelection.toggleLeagues(sportId, leagueIds)
            }
        }
    }
}
