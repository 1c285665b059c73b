/*
 * Sets the custom market of one sport in the shared group state, doing the change on the default
 * dispatcher and passing a null name through to selectCustomMarket as it is.
 */
package ellato

import app.groupstate.GroupsBySportAndLeagueState
import app.settings.DispatcherSet
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class SelectCustomMarketUseCase(
    private val dispatchersProvider: DispatcherSet,
) {
    suspend fun selectCustomMarket(
        groupsBySportAndLeagueStateFlow: MutableStateFlow<GroupsBySportAndLeagueState>,
        sportId: String,
        customMarketName: String?,
    ) {
        withContext(dispatchersProvider.defaultDispatcher) {
            // update retries its lambda if another writer changes the flow first, so the lambda
            // must stay free of side effects.
            groupsBySportAndLeagueStateFlow.update { groupSelection ->
                groupSelection.selectCustomMarket(sportId, customMarketName)
            }
        }
    }
}
