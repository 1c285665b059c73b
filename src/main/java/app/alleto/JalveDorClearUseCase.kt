/*
 * Exposes one suspend call that has the data source delete its suspended outcomes.
 */
package app.alleto

import app.quatalio.JalveDorDataSource

class JalveDorClearUseCase(
    private val jalveDorDataSource: JalveDorDataSource
) {

    suspend fun clear() {
        jalveDorDataSource.deleteSuspendedOutcomes()
    }
}
