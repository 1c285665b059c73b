/*
 * Puts a bet's cashout offer, formatted as currency, into the given string resource, or returns
 * null when there is no offer.
 */
package app.betting.cashout

import android.content.Context
import app.bet2.Bet
import money.format.formatCurrency

fun Bet.formatStake(formatRes: Int, context: Context): String? {
    val offerValue = cashoutOffer?.value
    val offerValueText = offerValue?.formatCurrency(context)
    return offerValueText?.let { context.getString(formatRes, it) }
}
