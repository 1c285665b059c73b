/*
 * Closed set of bet states: a potential-win amount, or one of three payload-free stages.
 */
package app.betting

import java.math.BigDecimal

sealed interface BetState {
    data class PotentialWin(val value: BigDecimal) : BetState
    data object LoadingBet : BetState
    data object PlacingBet : BetState
    data object LongPlacingBet : BetState
}
