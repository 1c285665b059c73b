/*
 * Builds an AkoBet summary for the preview by combining the latest built JalveDor with the current
 * stake. Each emission from either source recomputes the result. The selector picks a bet from the
 * JalveDor, BetCalculation derives total odds and bonus values from that bet and the JalveDor
 * bonuses, and the stake is copied in. The work runs on the IO dispatcher.
 */
package talvilor

import app.quatalio.JalveDorDataSource
import app.settings.DispatcherSet
import app.stake.ako.AkoStakeDataSource
import alleto.AkoBet
import betting.selector.BetCalculation
import currentbet.CurrentBetSelector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn

class ComposeBetSlipPreviewUseCase(
    private val jalveDorDataSource: JalveDorDataSource,
    private val akoStakeDataSource: AkoStakeDataSource,
    private val currentBetSelector: CurrentBetSelector,
    private val dispatchersProvider: DispatcherSet
) {

    fun compose(): Flow<AkoBet?> {
        // Null JalveDor values are dropped, so nothing is emitted until one is built, and combine
        // also waits for a first stake.
        return jalveDorDataSource.observeBuildJalveDor()
            .filterNotNull()
            .combine(akoStakeDataSource.getCurrentStakeFlow()) { buildJalveDor, stake ->
                currentBetSelector.select(
                    buildJalveDor
                )
                    ?.let {

                        val bonuses = buildJalveDor.data.bonuses
                        // The odds come from the selected bet together with the bonuses of the
                        // same JalveDor.
                        val betCalculation = BetCalculation(it, bonuses)

                        AkoBet(
                            name = it.text,
                            totalOdds = betCalculation.totalOdds,
                            totalStake = stake!!,
                            bonusOdds = betCalculation.bonusOdds,
                            bonusPercent = betCalculation.bonusPercent
                        )
                    }
            }.flowOn(dispatchersProvider.ioDispatcher)

    }
}
