package cz.garrimex.sazkabet.betting.placebet

import java.math.BigDecimal

/**
 * For Combi, an empty system-bet list gives a total stake of zero.
 */
sealed class PlaceBetStake(open val stake: BigDecimal) {
  data class Ako(override val stake: BigDecimal) : PlaceBetStake(stake)

  // The total stake is the sum of the stakes of all system bets
  data class Combi(val systemBets: List<CombiSystemBet>) :
    PlaceBetStake(systemBets.map { it.stake }.sumOf { it })
}
