/*
 * Mode for the unsettled bets screen; CASHOUT sets the cashoutFilter navigation flag.
 */
package cz.garrimex.sazkabet.betting.evtavio.unsettled

import androidx.annotation.Keep

@Keep
enum class UnsettledFilter {
    ALL,
    CASHOUT
}
