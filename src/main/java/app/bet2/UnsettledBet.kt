/*
 * Holds an immutable record of a still-open bet, carrying a projected possibleWin instead of
 * paid-out amounts.
 */
package app.bet2

import betting.BetStatus
import cz.garrimex.sazkabet.betting.evtavio.shared.AkoBonus
import cz.garrimex.sazkabet.betting.evtavio.shared.Outcome
import cz.garrimex.sazkabet.mivorio.player.model.BetType
import java.math.BigDecimal
import java.time.ZonedDateTime

/**
 * Both cashoutOffer and bonus may be null, and data-class equality compares all thirteen
 * constructor fields, including betSource.
 */
data class UnsettledBet(
    override val id: String,
    override val ticketNumber: String,
    override val placedAt: ZonedDateTime,
    override val stake: BigDecimal,
    override val odds: BigDecimal,
    val possibleWin: BigDecimal,
    val betSource: BetSource,
    override val outcomes: List<Outcome>,
    override val numberOfLegs: Int,
    override val betType: BetType,
    override val cashoutOffer: CashoutOffer?,
    val status: BetStatus,
    override val bonus: AkoBonus?
) : Bet()
