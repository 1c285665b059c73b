/*
 * Holds an immutable record of a bet that has been settled, adding settlement time, paid-out
 * amounts and a final status to the members it overrides from Bet. Being a data class, its
 * equality and copy cover every constructor field.
 */
package app.bet2

import betting.BetStatus
import cz.garrimex.sazkabet.betting.evtavio.shared.AkoBonus
import cz.garrimex.sazkabet.betting.evtavio.shared.Outcome
import cz.garrimex.sazkabet.mivorio.player.model.BetType
import java.math.BigDecimal
import java.time.ZonedDateTime

data class SettledBet(
    override val id: String,
    override val ticketNumber: String,
    override val placedAt: ZonedDateTime,
    val settledAt: ZonedDateTime,
    override val stake: BigDecimal,
    override val odds: BigDecimal,
    val actualWin: BigDecimal,
    val refunds: BigDecimal,
    override val outcomes: List<Outcome>,
    override val numberOfLegs: Int,
    override val betType: BetType,
    val status: BetStatus,
    override val bonus: AkoBonus?
) : Bet() {

    /**
     * Recomputed on each read as actualWin plus refunds, so 150.00 and 10.00 give 160.00;
     * BigDecimal addition keeps the larger scale, so 150 plus 10.50 gives 160.50.
     */
    val totalWin: BigDecimal
        get() = actualWin.add(refunds)
}
