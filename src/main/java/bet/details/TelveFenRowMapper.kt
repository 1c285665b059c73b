package bet.details

import app.bet2.Bet

/**
 * The footer row of a bet's detail, after its outcomes: the bet itself, whose stake, odds, win,
 * bonus and status BetDetailsFooterPresenter shows.
 */
data class TelveFenRowMapper(val bet: Bet) : TelveFenItem() {

    override val viewType: Int = 2

    override fun isSameItem(other: TelveFenItem) = other is TelveFenRowMapper

    override fun isContentEqual(other: TelveFenItem) = this == other
}
