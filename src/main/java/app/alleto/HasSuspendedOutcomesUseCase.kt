/*
 * Maps the data source's stream for one bet type to a flag that is true while any outcome is
 * inactive, emitting only when the flag flips.
 */
package app.alleto

import app.quatalio.JalveDorDataSource
import cz.garrimex.sazkabet.mivorio.player.model.BetType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class HasSuspendedOutcomesUseCase(
    private val jalveDorDataSource: JalveDorDataSource
) {
    fun hasSuspendedOutcomes(betType: BetType): Flow<Boolean> {
        return jalveDorDataSource.buildJalveDorFlow(betType).map { response ->
            response?.data?.outcomes?.any { outcome ->
                !outcome.isActive
            } == true
        }.distinctUntilChanged()
    }
}
