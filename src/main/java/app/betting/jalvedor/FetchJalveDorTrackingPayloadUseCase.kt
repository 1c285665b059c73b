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
        // Both values are one-off snapshots taken with first(), so the payload does not follow
        // later changes.
        val numberOfOutcomes = jalveDorDataSource.observeJalveDorOutcomes().first().size
        val defaultBehaviour = jalveDorPreferences.currentPriceChangeBehaviour.first()
        JalveDorTrackingPayload(
            numberOfOutcomes = numberOfOutcomes,
            decision = with(JalveDorDecisionMapper) {
                // Tracking records the price-change preference as an accept or decline decision.
                defaultBehaviour.toDecision()
            },
        )
    }
}
