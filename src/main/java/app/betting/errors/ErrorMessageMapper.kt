/*
 * Turns a failure into user-facing text. Typed exceptions get their own messages, then protocol
 * and connection failures get the server and internet messages, and anything else, including null,
 * gets the generic error string.
 */
package app.betting.errors

import android.content.Context
import androidx.annotation.StringRes
import app.jalvedor.data.BettingMessages
import app.errors.ErrorIdsException
import app.network.errors.isConnectionFailure
import app.network.errors.isProtocolFailure
import alleto.JalveDorException
import betting.BetErrorCode
import commonstrings.StringResources
import severity.BetDeclinedException

class ErrorMessageMapper(private val context: Context) {
    private companion object

    fun getErrorMessage(throwable: Throwable?): String {
        @StringRes val genericErrorMessage = StringResources.error_generic

        // Branches are tried top to bottom, so a typed exception wins even if it would also count
        // as a protocol or connection failure.
        return when {
            throwable is ErrorIdsException -> throwable.formatErrors(context)
            throwable is BetDeclinedException -> ""
            throwable is JalveDorException -> {
                context.getString(BettingMessages.bet_slip_technical_error)
            }
            throwable?.isProtocolFailure() == true -> {
                context.getString(StringResources.error_server)
            }
            throwable?.isConnectionFailure() == true -> {
                context.getString(StringResources.error_internet_connection)
            }
            else -> context.getString(genericErrorMessage)
        }
    }

    /**
     * Each bet error code becomes its own localized string, and the strings are joined with three
     * asterisks between them.
     */
    private fun ErrorIdsException.formatErrors(context: Context) = errorIds
            .joinToString(" *** ") { it.toString(context) }

    private fun BetErrorCode.toString(context: Context) =
        context.getString(errorMessageRes())
}
