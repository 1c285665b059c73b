/*
 * Maps a cashout failure to a user-facing message, checking the cashout-specific cases before the
 * network ones.
 */
package app.betting.cashout

import android.content.Context
import app.jalvedor.data.BettingMessages
import app.network.errors.isConnectionFailure
import app.network.errors.isProtocolFailure
import app.viewstate.ErrorDescriptionMapping
import resources.StringResources

class CashoutErrorMessageProvider(context: Context) : ErrorDescriptionMapping(context) {

    /**
     * Branches are tested top to bottom, so both cashout exceptions take priority over the
     * connection and protocol checks. A null throwable fails every check and gets the generic
     * error text.
     */
    override fun messageFor(throwable: Throwable?) = when {
        throwable is CashoutPriceChangedException -> context.getString(BettingMessages.cashoutPriceChanged)
        throwable is CashoutUnavailableException -> context.getString(BettingMessages.cashoutUnavailable)
        throwable?.isConnectionFailure() == true -> context.getString(StringResources.connectionError)
        throwable?.isProtocolFailure() == true -> context.getString(StringResources.protocolError)
        else -> context.getString(StringResources.genericError)
    }
}
