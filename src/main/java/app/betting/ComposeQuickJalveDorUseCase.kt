/*
 * Builds the quick bet slip content as a flow. It takes the first outcome of the built slip, pairs
 * it with the current stake, and wraps them as quick content, or emits null when there is no
 * outcome. Non-null content goes through updateOddsState inside flatMapLatest, so a new outcome or
 * stake cancels the previous inner flow. All of this runs on the default dispatcher.
 */
package app.betting

import alleto.AkoBet
import alleto.BetContent
import app.quatalio.JalveDorDataSource
import app.settings.DispatcherSet
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import app.betting.jalvedor.ComposeOutcomeItemUseCase
import app.betting.jalvedor.updateOddsState
import app.stake.ako.AkoStakeDataSource

class ComposeQuickJalveDorUseCase(
    private val jalveDorDataSource: JalveDorDataSource,
    private val akoStakeDataSource: AkoStakeDataSource,
    private val composeOutcomeItemUseCase: ComposeOutcomeItemUseCase,
    private val dispatchersProvider: DispatcherSet
) {

    operator fun invoke(): Flow<BetContent?> {
        return jalveDorDataSource.observeBuildJalveDor().map { it?.data?.outcomes?.firstOrNull() }
            .combine(akoStakeDataSource.getCurrentStakeFlow()) { outcome, stake ->
                if (outcome == null) return@combine null
                // A missing first price gives total odds of zero rather than skipping the
                // emission.
                val price = outcome.prices.firstOrNull()?.decimal ?: BigDecimal.ZERO
                val bet = AkoBet(totalOdds = price, totalStake = stake)
                val item = composeOutcomeItemUseCase.compose(outcome)
                BetContent.Quick(bet, item)
            }
            .flatMapLatest { item ->
                if (item != null) flowOf(item).updateOddsState() else flowOf(null)
            }
            .flowOn(dispatchersProvider.defaultDispatcher)
    }
}
