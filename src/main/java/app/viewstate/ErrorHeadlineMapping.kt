/*
 * Turns a throwable into a localized headline text, in the same protocol, then connection, then
 * unknown order as the description mapping.
 */
package app.viewstate

import android.content.Context
import app.network.errors.isConnectionFailure
import app.network.errors.isProtocolFailure
import app.resources.StringRes

class ErrorHeadlineMapping(
    private val context: Context
) : MessageMapping {
    /**
     * A null throwable still goes through the nullable-receiver checks and gets the unknown
     * headline if neither matches.
     */
    override fun messageFor(throwable: Throwable?): String = when {
        throwable.isProtocolFailure() ->
            context.getString(StringRes.error_headline_protocol)
        throwable.isConnectionFailure() ->
            context.getString(StringRes.error_headline_connection)
        else ->
            context.getString(StringRes.error_headline_unknown)
    }
}
