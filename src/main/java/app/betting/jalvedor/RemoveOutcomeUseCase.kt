/*
 * Removes one outcome by id by passing it straight to the data source's delete.
 */
package app.betting.jalvedor

import app.quatalio.JalveDorDataSource

class RemoveOutcomeUseCase(
    private val jalveDorDataSource: JalveDorDataSource,
) {

    suspend fun removeOutcome(outcomeId: String) = jalveDorDataSource.delete(outcomeId)
}
