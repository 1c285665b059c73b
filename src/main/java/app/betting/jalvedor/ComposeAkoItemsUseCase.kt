/*
 * Combines the latest build response with the current stake into a flow of BetContent. Each
 * outcome in the response becomes a JalveDorAkoItem through ComposeOutcomeItemUseCase. If any
 * non-combinable outcome ids exist, the bet gets zero total odds and no bonus. Otherwise its name,
 * odds and bonus come from a BetCalculation over the bet picked by CurrentBetSelector. The result
 * passes through updateOddsState and runs on the default dispatcher.
 */
package app.betting.jalvedor

import app.jalvedor.JalveDorAkoItem
import app.quatalio.JalveDorDataSource
import app.settings.DispatcherSet
import app.stake.ako.AkoStakeDataSource
import alleto.AkoBet
import alleto.BetContent
import betting.selector.BetCalculation
import currentbet.CurrentBetSelector
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

class ComposeAkoItemsUseCase(
    private val jalveDorDataSource: JalveDorDataSource,
    private val akoStakeDataSource: AkoStakeDataSource,
    private val currentBetSelector: CurrentBetSelector,
    private val composeOutcomeItemUseCase: ComposeOutcomeItemUseCase,
    private val dispatchersProvider: DispatcherSet,
) {

    fun compose(): Flow<BetContent> {
        // combine emits only after both sources have emitted once, then re-runs on every later
        // emission of either.
        return combine(
            jalveDorDataSource.observeBuildJalveDor(),
            akoStakeDataSource.getCurrentStakeFlow(),
        ) { buildJalveDorResponse, stake ->
            val outcomes = buildJalveDorResponse?.data?.outcomes.orEmpty()
            // A null response or null data gives an empty list here, which leads to the selector
            // branch below.
            val nonCombinableOutcomes = buildJalveDorResponse?.data?.let {
                with(JalveDorOutcomeIdsMapper) { it.flattenOutcomeIds() }
            }.orEmpty()
            // Items keep the response's outcome order, and each one is flagged if its id is in the
            // non-combinable list.
            val akoOutcomeItems = outcomes.map { buildJalveDorOutcomeResponse ->
                composeOutcomeItemUseCase.compose(
                    outcome = buildJalveDorOutcomeResponse,
                    nonCombinableOutcomes = nonCombinableOutcomes,
                )
            }.map {
                JalveDorAkoItem(it)
            }

            if (nonCombinableOutcomes.isNotEmpty()) { // non-combinable outcomes: zero odds, no bonus
                // The stake must be non-null in both branches, because a null stake throws
                // NullPointerException inside the flow.
                BetContent.Content(
                    items = akoOutcomeItems,
                    bet = AkoBet(
                        name = null,
                        totalStake = stake!!,
                        totalOdds = BigDecimal.ZERO,
                        bonusOdds = null,
                        bonusPercent = null,
                    ),
                )
            } else {
                // If the selector finds no bet, the whole emission becomes BetContent.Empty and
                // the built items are dropped.
                val currentBet = currentBetSelector.select(buildJalveDorResponse) ?: return@combine BetContent.Empty
                val bonuses = buildJalveDorResponse?.data?.bonuses
                // The bonuses may be null and are passed on unchanged.
                val currentBetSnapshot = BetCalculation(currentBet, bonuses)

                BetContent.Content(
                    items = akoOutcomeItems,
                    bet = AkoBet(
                        name = currentBet.text,
                        totalStake = stake!!,
                        totalOdds = currentBetSnapshot.totalOdds,
                        bonusOdds = currentBetSnapshot.bonusOdds,
                        bonusPercent = currentBetSnapshot.bonusPercent,
                    ),
                )
            }
        }.updateOddsState().flowOn(dispatchersProvider.defaultDispatcher)
    }
}
