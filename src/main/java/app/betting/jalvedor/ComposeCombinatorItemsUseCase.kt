/*
 * Turns a built bet response, the stored combinator stakes, a stake selection and an expanded flag
 * into a stream of BetContent. Each emission lists the legs sorted by group index, each as a
 * header followed by its outcome items. If any non-combinable outcome ids are present, only those
 * rows are emitted, with zero totals. Otherwise a single item, one stake item per system bet and a
 * footer follow. The footer carries totals derived from the stake items and win ranges grouped by
 * number of losing legs. Stakes are matched to system bets by the JalveDorType built from the bet
 * and system bet.
 */
package app.betting.jalvedor

import app.jalvedor.JalveDorCombinatorFooterItem
import app.jalvedor.JalveDorCombinatorHeaderItem
import app.jalvedor.JalveDorCombinatorItem
import app.jalvedor.JalveDorCombinatorStakeItem
import app.jalvedor.JalveDorItem
import app.jalvedor.JalveDorSingleItem
import app.quatalio.JalveDorDataSource
import app.elrevia.JalveDorType
import jalvedor.CombinatorStakeEntity
import alleto.BetContent
import alleto.CombiBet
import jalvedor.errors.NumberOfErrorsWithPossibleWin
import jalvedor.errors.PossibleErrors
import cz.garrimex.sazkabet.mivorio.player.model.BetType
import cz.garrimex.sazkabet.mivorio.player.model.contract.CombinatorGroup
import cz.garrimex.sazkabet.mivorio.player.model.response.BuildJalveDorOutcomeResponse
import cz.garrimex.sazkabet.mivorio.player.model.response.BuildJalveDorResponse
import cz.garrimex.sazkabet.mivorio.player.model.response.BuildLegResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import money.format.roundDownToScale
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Reads the response and stakes from the data source and delegates each outcome row to the
 * outcome-item use case.
 */
class ComposeCombinatorItemsUseCase(
    private val jalveDorDataSource: JalveDorDataSource,
    private val composeOutcomeItemUseCase: ComposeOutcomeItemUseCase,
) {
    companion object {
        /**
         * DOWN truncates toward zero, so roundToCents turns 12.349 into 12.34 and -1.239 into
         * -1.23.
         */
        private val ROUNDING_MODE: RoundingMode = RoundingMode.DOWN
        /**
         * Sent when non-combinable outcomes exist, so no stake or win amount is shown for them.
         */
        private val EMPTY_TOTALS: CombiBet = CombiBet(totalStake = BigDecimal.ZERO, potentialWin = BigDecimal.ZERO)
    }

    /**
     * Rebuilds the content whenever any of the four flows emits, once each has emitted at least
     * once. The selection pair names the stake type and line count to mark as selected.
     */
    fun compose(
        selectionEndFlow: Flow<Pair<JalveDorType, Int>?>,
        possibleErrorsExpandedFlow: Flow<Boolean>,
    ): Flow<BetContent> {
        val flow: Flow<BetContent> =
            combine(
                jalveDorDataSource.buildJalveDorFlow(BetType.COMBI, includePotentialPriceBreakdown = true),
                jalveDorDataSource.observeCombinatorStakes(),
                selectionEndFlow,
                possibleErrorsExpandedFlow,
                transform = { response, stakes, selectionEnd, possibleErrorsExpanded ->
                    val nonCombinableOutcomes: List<String> = response?.data?.run {
                        // Runs with the response data as receiver; when the response or its data
                        // is null the list is empty.
                        with(JalveDorOutcomeIdsMapper) { flattenOutcomeIds() }
                    } ?: emptyList()
                    val bet = response?.data?.bets?.firstOrNull()
                    return@combine if (bet == null && nonCombinableOutcomes.isEmpty()) {
                        BetContent.Empty
                    } else {
                        val outcomes = response?.data?.outcomes ?: emptyList()
                        val outcomeItems = composeOutcomeItems(response, outcomes, nonCombinableOutcomes)
                        // Non-combinable outcomes leave out the stake items and the summary.
                        if (nonCombinableOutcomes.isNotEmpty()) {
                            BetContent.Content(
                                items = outcomeItems,
                                bet = EMPTY_TOTALS,
                            )
                        } else {
                            // Reaching this branch means the id list is empty, so the bet is
                            // non-null and the requireNotNull calls in buildStakeItems and
                            // buildGroupedPrices hold.
                            val stakeItems = buildStakeItems(response, stakes, selectionEnd)
                            val totalStake = sumTotalStake(stakeItems)
                            val potentialWin = sumPotentialWin(stakeItems)
                            val footer =
                                buildSummary(totalStake, potentialWin, response, stakes, possibleErrorsExpanded)
                            val combiBet = CombiBet(
                                totalStake = totalStake,
                                potentialWin = potentialWin,
                            )
                            // Order matters for the list: outcome rows, then the single item and
                            // stake rows, then the footer last.
                            BetContent.Content(items = outcomeItems + stakeItems + footer, bet = combiBet)
                        }
                    }
                },
            ).updateOddsState()
        return flow
    }

    /**
     * Sums odds times the per-line stake, not times price; odds 3.5 with stake 10 plus odds 2 with
     * stake 5 gives 35 + 10 = 45 before rounding.
     */
    private fun sumPotentialWin(stakeItems: List<JalveDorItem>): BigDecimal {
        return stakeItems
            .filterIsInstance<JalveDorCombinatorStakeItem>()
            .fold(BigDecimal.ZERO) { acc, jalveDorCombinatorStakeItem ->
                acc.plus(jalveDorCombinatorStakeItem.odds.multiply(jalveDorCombinatorStakeItem.stake))
            }
            .let { potentialWin -> potentialWin.roundDownToScale() }
    }

    /**
     * Sums price, the stake times its line count, so stake 10 on 3 lines adds 30. The result is
     * not rounded.
     */
    private fun sumTotalStake(
        stakeItems: List<JalveDorItem>,
    ): BigDecimal = stakeItems.filterIsInstance<JalveDorCombinatorStakeItem>()
        .fold(BigDecimal.ZERO) { acc, jalveDorCombinatorStakeItem ->
            acc.plus(jalveDorCombinatorStakeItem.price)
        }

    /**
     * Resolves each outcome reference of the leg by id; first throws NoSuchElementException if no
     * outcome matches. A leg without a group falls back to firstGroup.
     */
    private suspend fun composeCombinatorGroupItems(
        leg: BuildLegResponse,
        outcomes: List<BuildJalveDorOutcomeResponse>,
        nonCombinableOutcomeIds: List<String>,
    ): List<JalveDorCombinatorItem> {
        return leg.outcomes.map { outcomeRef ->
            val outcome = outcomes.first { it.id == outcomeRef.outcomeRef }
            JalveDorCombinatorItem(
                outcomeItem = composeOutcomeItemUseCase.compose(
                    outcome = outcome,
                    nonCombinableOutcomes = nonCombinableOutcomeIds,
                ),
                combinatorGroup = leg.options.group ?: CombinatorGroup.firstGroup,
            )
        }
    }

    private fun buildSummary(
        totalStake: BigDecimal,
        potentialWin: BigDecimal,
        response: BuildJalveDorResponse?,
        stakes: List<CombinatorStakeEntity>,
        possibleErrorsExpanded: Boolean,
    ) = JalveDorCombinatorFooterItem(
        totalStake = totalStake,
        totalPotentialWin = potentialWin,
        possibleErrors = buildGroupedPrices(response, stakes, possibleErrorsExpanded),
    )

    private suspend fun composeOutcomeItems(
        response: BuildJalveDorResponse?,
        outcomes: List<BuildJalveDorOutcomeResponse>,
        nonCombinableOutcomeIds: List<String>,
    ): List<JalveDorItem> {
        // Sorting before flattening keeps each header directly above its own outcome items.
        return response?.data?.legs.orEmpty().sortedWith(LegComparator())
            .map { leg ->
                val combinatorGroup: CombinatorGroup = leg.options.group ?: CombinatorGroup.firstGroup
                val headerItem = JalveDorCombinatorHeaderItem(
                    combinatorGroup = combinatorGroup,
                    displayOdds = leg.options.prices?.first()?.decimal ?: ""
                )
                buildList<JalveDorItem> {
                    add(headerItem)
                    addAll(
                        composeCombinatorGroupItems(
                            leg,
                            outcomes,
                            nonCombinableOutcomeIds
                        )
                    )
                }
            }
            .flatten()
    }

    /**
     * For each breakdown of each system bet, scales min and max by that system bet's stake. It
     * then groups the results by numLegsLose, sums each group and rounds the sums down to cents.
     */
    private fun buildGroupedPrices(
        response: BuildJalveDorResponse?,
        stakes: List<CombinatorStakeEntity>,
        expanded: Boolean,
    ): PossibleErrors {
        val bet = requireNotNull(response?.data?.bets?.firstOrNull())
        val systemBets = bet.systemBets ?: emptyList()
        // With duplicate stake types, associate keeps the last entity's value.
        val stakeMap = stakes.associate { it.type to it.value }
        val numberOfErrorsWithPossibleWins = systemBets
            .map { systemBet ->
                systemBet.potentialPriceBreakdown.orEmpty().map { breakdown ->
                    val type = JalveDorType.Combinator.create(bet, systemBet)
                    // A system bet with no stored stake counts as zero, so its breakdowns add
                    // nothing to the sums.
                    val stake = stakeMap.getOrDefault(type, BigDecimal.ZERO)
                    NumberOfErrorsWithPossibleWin(
                        numberOfErrors = breakdown.numLegsLose,
                        minPossibleWin = breakdown.min * stake,
                        maxPossibleWin = breakdown.max * stake,
                    )
                }
            }
            .flatten()
            .groupBy { it.numberOfErrors }
            .mapNotNull { entry ->
                val numberOfErrors: Int = entry.key

                // Example: for 1 losing leg, breakdowns with min 1.5 at stake 10 and min 0.8 at
                // stake 5 sum to 15 + 4 = 19.00.
                val minPossibleWin = roundToCents(
                    entry.value.fold(BigDecimal.ZERO) { acc, numberOfErrorsWithPossibleWin ->
                        acc.plus(numberOfErrorsWithPossibleWin.minPossibleWin)
                    },
                )
                val maxPossibleWin = roundToCents(
                    entry.value.fold(BigDecimal.ZERO) { acc, numberOfErrorsWithPossibleWin ->
                        acc.plus(numberOfErrorsWithPossibleWin.maxPossibleWin)
                    },
                )
                // Groups whose rounded min or max is zero or less, such as those with only
                // unstaked system bets, are left out of the footer.
                if (minPossibleWin <= BigDecimal.ZERO || maxPossibleWin <= BigDecimal.ZERO) {
                    null
                } else {
                    NumberOfErrorsWithPossibleWin(
                        numberOfErrors = numberOfErrors,
                        minPossibleWin = minPossibleWin,
                        maxPossibleWin = maxPossibleWin,
                    )
                }
            }
        return PossibleErrors(
            _expanded = expanded,
            numberOfErrorsWithPossibleWins = numberOfErrorsWithPossibleWins,
        )
    }

    /**
     * Puts the single item first, then one stake item per system bet in response order.
     */
    private fun buildStakeItems(
        response: BuildJalveDorResponse?,
        combinatorStakes: List<CombinatorStakeEntity>,
        selectionEndPair: Pair<JalveDorType, Int>?,
    ): List<JalveDorItem> {
        val bet = requireNotNull(response?.data?.bets?.firstOrNull())
        val stakeMap = combinatorStakes.associate { it.type to it.value }
        return buildList {
            add(JalveDorSingleItem)
            val combinatorItems: List<JalveDorCombinatorStakeItem> = bet.systemBets.orEmpty().map { systemBet ->
                val type = JalveDorType.Combinator.create(bet, systemBet)
                val stake = stakeMap.getOrDefault(type, BigDecimal.ZERO)
                val subCombination = systemBet.lines
                // The price is the amount paid for the whole system bet; stake 2 over 10 lines
                // gives 20.
                val price = stake.multiply(subCombination.toBigDecimal())
                // Uses the first potential payout's value, or zero when it is null; first throws
                // on an empty list.
                val odds = systemBet.potentialPayout.first().value ?: BigDecimal.ZERO
                JalveDorCombinatorStakeItem(
                    stakeType = type,
                    numberOfLines = subCombination,
                    stake = stake,
                    price = price,
                    odds = odds,
                ).apply {
                    // Only the item whose stakeType equals the selected type gets the line count.
                    // Every other item, and all items when no selection exists, gets null.
                    selectedLines = selectionEndPair?.let { (type, lines) ->
                        if (type == this@apply.stakeType) {
                            lines
                        } else {
                            null
                        }
                    }
                }
            }
            addAll(combinatorItems)
        }
    }

    private fun roundToCents(value: BigDecimal): BigDecimal {
        return value.setScale(2, ROUNDING_MODE)
    }

    private class LegComparator : Comparator<BuildLegResponse> {

        /**
         * compareValues puts legs with a null group index first. sortedWith is stable, so legs
         * with equal indexes keep their response order.
         */
        override fun compare(o1: BuildLegResponse, o2: BuildLegResponse): Int {
            return compareValues(o1.options.group?.index, o2.options.group?.index)
        }
    }
}
