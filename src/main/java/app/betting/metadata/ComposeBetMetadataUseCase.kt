/*
 * Builds the metadata for a placed bet. compose first resolves the total stake for the bet type.
 * That stake becomes the order revenue and, split evenly, the price of each outcome in the
 * response. For AKO_OR_SINGLE the stake is the current stake flow value. For COMBI it is summed
 * over the first built bet's system bets, using per-combinator stakes read from the DAO. Every
 * flow is read with first(), so each call works on a snapshot taken at call time.
 */
package app.betting.metadata

import app.analytics.SportGameCode
import app.analytics.Vertical
import app.quatalio.JalveDorDataSource
import app.cart.OrderData
import app.cart.ProductData
import app.settings.DispatcherSet
import app.stake.ako.AkoStakeDataSource
import betting2.PlaceBetMetadata
import cz.garrimex.sazkabet.mivorio.player.model.BetType
import cz.garrimex.sazkabet.mivorio.player.model.BetType.AKO_OR_SINGLE
import cz.garrimex.sazkabet.mivorio.player.model.BetType.COMBI
import cz.garrimex.sazkabet.mivorio.player.model.response.PlaceBetResponse
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import stake.data.StakeDao
import app.elrevia.JalveDorType.Combinator

class ComposeBetMetadataUseCase(
    private val akoStakeDataSource: AkoStakeDataSource,
    private val jalveDorDataSource: JalveDorDataSource,
    private val combinatorStakesDao: StakeDao,
    private val dispatchersProvider: DispatcherSet,
) {

    suspend fun compose(betType: BetType, placeBetResponse: PlaceBetResponse): PlaceBetMetadata {
        val stake = getStake(betType)
        val order = composeOrderData(betType, placeBetResponse, stake)
        val outcomes = buildOutcomes(placeBetResponse, stake)
        return PlaceBetMetadata(
            orderData = order,
            products = outcomes
        )
    }

    /**
     * Runs on the IO dispatcher; the when is an expression, so it must cover every BetType, and
     * getBetType has the same branches.
     */
    private suspend fun getStake(betType: BetType) = withContext(dispatchersProvider.ioDispatcher) {
        when (betType) {
            AKO_OR_SINGLE -> akoStakeDataSource.getCurrentStakeFlow().first()
            COMBI -> calculateTotalCombiStake()
        }
    }

    private suspend fun calculateTotalCombiStake(): BigDecimal {
        val jalveDorResponse = jalveDorDataSource
            .observeBuildJalveDor(COMBI)
            .first()

        val settings = combinatorStakesDao
            .getAll()
            .associateBy({ it.type }, { it.value })

        // Throws IllegalArgumentException when the response, its data or its bet list is null, or
        // the list is empty; only the first bet is used.
        val jalveDor = requireNotNull(jalveDorResponse?.data?.bets?.firstOrNull())

        return jalveDor.systemBets
            .orEmpty()
            .fold(BigDecimal.valueOf(0)) { acc, bet ->
                val combinator =
                    Combinator(bet.betTypeRef.numberOfGroups, jalveDor.legRefs.size, bet.lines)
                val stake = settings.getOrDefault(combinator, BigDecimal.ZERO)
                // Each system bet adds its stored stake times its line count, so a stake of 2 with
                // 3 lines adds 6; an empty systemBets list gives zero.
                acc + stake.multiply(BigDecimal.valueOf(bet.lines.toLong()))
            }
    }

    private suspend fun composeOrderData(
        betType: BetType,
        response: PlaceBetResponse,
        stake: BigDecimal
    ) = OrderData(
        id = response.data.id,
        revenue = stake,
        type = getBetType(betType)
    )

    private suspend fun getBetType(betType: BetType): String {
        return when (betType) {
            AKO_OR_SINGLE -> {
                val combinedBets = jalveDorDataSource.observeSelectedOutcomes().first()
                // Exactly one selected outcome is reported as single; zero or several are reported
                // as ako.
                if (combinedBets.size == 1) {
                    "single"
                } else {
                    "ako"
                }
            }
            COMBI -> {
                "kombi"
            }
        }
    }

    private fun buildOutcomes(
        response: PlaceBetResponse,
        stake: BigDecimal
    ): List<ProductData> {
        val outcomes = response.data.outcomes
        // Splits the stake equally, rounded half-up to two decimals, so 10 over 3 outcomes gives
        // 3.33 each and the prices need not sum to the stake; with no outcomes, divide throws
        // ArithmeticException.
        val pricePerOutcome = BigDecimal.valueOf(outcomes.size.toLong()).let {
            stake.divide(it, 2, RoundingMode.HALF_UP)
        }
        return outcomes.map { outcome ->
            ProductData(
                id = outcome.id,
                verticalCode = Vertical.BETS,
                gameCode = SportGameCode(
                    sportName = outcome.categoryName ?: ""
                ),
                name = outcome.name ?: "",
                eventName = outcome.eventName ?: "",
                price = pricePerOutcome,
                leagueName = outcome.leagueName ?: "",
                marketName = outcome.marketName ?: ""
            )
        }
    }

    private companion object
}
