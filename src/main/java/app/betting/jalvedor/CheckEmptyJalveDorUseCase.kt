/*
 * Emits true whenever the data source's selected outcomes list is empty, recomputed on each
 * emission.
 */
package app.betting.jalvedor

import app.quatalio.JalveDorDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CheckEmptyJalveDorUseCase(
    private val jalveDorDataSource: JalveDorDataSource,
) {

    fun observeIsEmpty(): Flow<Boolean> {
        return jalveDorDataSource.observeSelectedOutcomes().map { it.isEmpty() }
    }
}
