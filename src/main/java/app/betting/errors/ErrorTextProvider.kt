/*
 * Adapts ErrorMessageMapper to MessageMapping, handing each throwable, null included, to a mapper
 * built once from the given context.
 */
package app.betting.errors

import android.content.Context
import app.viewstate.MessageMapping

class ErrorTextProvider(context: Context) : MessageMapping {
    private val formatter: ErrorMessageMapper = ErrorMessageMapper(context)

    override fun messageFor(throwable: Throwable?): String = formatter.getErrorMessage(throwable)
}
