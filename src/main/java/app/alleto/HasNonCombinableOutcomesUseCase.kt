/*
 * Maps the data source's stream for one bet type to a flag that is true when non-combinable leg
 * groups exist, emitting only when the flag changes.
 */
package app.alleto

import app.quatalio.JalveDorDataSource
import cz.garrimex.sazkabet.mivorio.player.model.BetType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class HasNonCombinableOutcomesUseCase(
    private val jalveDorDataSource: JalveDorDataSource,
) {

    fun hasNonCombinableOutcomes(betType: BetType): Flow<Boolean> =
        jalveDorDataSource.buildJalveDorFlow(betType).map { context ->
            context?.data?.nonCombinableLegGroups.let {
                // A null context, null data, null list or an empty list all yield false.
                it != null && it.isNotEmpty()
            }
        }.distinctUntilChanged()
}
