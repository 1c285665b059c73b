package betting.selector

import betting.MultiplierType
import betting.OfferType
import cz.garrimex.sazkabet.mivorio.player.model.response.BuildBonusesResponse
import cz.garrimex.sazkabet.mivorio.player.model.response.BuildJalveDorBetResponse
import java.math.BigDecimal

/**
 * The odds of a built bet as the player API prices it: its ODDS payout, the extra odds of its
 * BONUS payout, and the percentage of the winnings multiplier bonus of the slip.
 */
class BetCalculation(
    bet: BuildJalveDorBetResponse,
    bonuses: List<BuildBonusesResponse>?,
) {
    /** Zero while the API gives the bet no odds. */
    val totalOdds: BigDecimal =
        bet.potentialPayout.firstOrNull { it.type == OfferType.ODDS }?.value ?: BigDecimal.ZERO

    val bonusOdds: BigDecimal? = bet.potentialPayout.firstOrNull { it.type == OfferType.BONUS }?.value

    val bonusPercent: BigDecimal? =
        bonuses?.firstOrNull { it.type == MultiplierType.WINNINGS_PERCENTAGE_MULTIPLIER }?.value
}
