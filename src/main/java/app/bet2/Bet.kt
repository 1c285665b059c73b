package app.bet2

import cz.garrimex.sazkabet.betting.evtavio.shared.AkoBonus
import cz.garrimex.sazkabet.betting.evtavio.shared.Outcome
import cz.garrimex.sazkabet.mivorio.player.model.BetType
import java.math.BigDecimal
import java.time.ZonedDateTime

/**
 * The only direct subtypes are SettledBet and UnsettledBet, because BetFormatter and
 * BetIconFactory match on them without an else branch.
 */
sealed class Bet {

    abstract val id: String

    abstract val betType: BetType

    abstract val outcomes: List<Outcome>

    abstract val ticketNumber: String

    /**
     * Number of bets associated with that ticket (relevant for combis).
     */
    abstract val numberOfLegs: Int
    abstract val odds: BigDecimal
    abstract val bonus: AkoBonus?
    abstract val stake: BigDecimal
    /**
     * Bets are placed in the account currency, Czech crowns, as the tracking payloads also state.
     */
    open val currencyCode: String get() = "CZK"
    abstract val placedAt: ZonedDateTime

    /**
     * The backing field is transient, so the offer is not kept when a bet is serialized with Java
     * serialization.
     */
    @Transient
    open val cashoutOffer: CashoutOffer? = null

    fun hasLiveOutcome(): Boolean {
        return outcomes.any { outcome ->
            outcome.inRunning
        }
    }

    /**
     * Actions offered for the bet, in display order. [BetAction.BET_AGAIN] is
     * included only when some outcome has an unknown status.
     */
    val actions: List<BetAction> get() {
        val betActions = mutableListOf<BetAction?>()

        val hasUnknownStatus = outcomes.any { outcome -> outcome.isUnknownStatus() }
        // BET_AGAIN comes first whenever it is present. COMPLAINT and COPY_TICKET_NUMBER are
        // always offered.
        if (hasUnknownStatus) {
            betActions += BetAction.BET_AGAIN
        }
        betActions += BetAction.COMPLAINT
        betActions += BetAction.COPY_TICKET_NUMBER
        return betActions.filterNotNull()
    }
}
