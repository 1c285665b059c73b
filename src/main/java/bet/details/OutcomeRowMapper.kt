package bet.details

import app.bet2.Bet

/**
 * The footer row of a bet's detail, after its outcomes: the bet itself, whose stake, odds, win,
 * bonus and status BetDetailsFooterPresenter shows.
 */
data class OutcomeRowMapper(val bet: Bet) : OutcomeItem() {

    override val viewType: Int = 2

    override fun isSameItem(other: OutcomeItem) = other is OutcomeRowMapper

    override fun isContentEqual(other: OutcomeItem) = this == other
}
