/*
 * Builds a tracking payload from the number of currently selected outcomes and the stored
 * price-change preference, which is turned into an accept or decline decision. Both flows are read
 * with first(), so each call takes one snapshot instead of following later changes.
 */
package app.betting.jalvedor

import app.jalvedor.data.JalveDorPreferencesDataSource
import app.quatalio.JalveDorDataSource
import app.settings.DispatcherSet
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class FetchJalveDorTrackingPayloadUseCase(
    private val jalveDorDataSource: JalveDorDataSource,
    private val jalveDorPreferences: JalveDorPreferencesDataSource,
    private val dispatchersProvider: DispatcherSet,
) {

    suspend fun fetchTrackingPayload() = withContext(dispatchersProvider.defaultDispatcher) {
        val numberOfOutcomes = jalveDorDataSource.observeSelectedOutcomes().first().size
        val defaultBehaviour = jalveDorPreferences.getCurrentPriceChangeBehaviour().first()
        JalveDorTrackingPayload(
            numberOfOutcomes = numberOfOutcomes,
            priceChangeBehaviour = with(JalveDorDecisionMapper) {
                defaultBehaviour.toDecision()
            },
        )
    }
}
