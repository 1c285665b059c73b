/*
 * Turns a throwable into a localized description text read from the Context, with an unknown-error
 * text as the fallback.
 */
package app.viewstate

import android.content.Context
import app.network.errors.isConnectionFailure
import app.network.errors.isProtocolFailure
import app.resources.StringRes

open class ErrorDescriptionMapping(val context: Context) : MessageMapping {
    override fun messageFor(throwable: Throwable?): String = when {
        // Checked before connection failure, so a throwable matching both checks gets the protocol
        // text.
        throwable.isProtocolFailure() ->
            context.getString(StringRes.error_description_protocol)
        throwable.isConnectionFailure() ->
            context.getString(StringRes.error_description_connection)
        else ->
            context.getString(StringRes.error_description_unknown)
    }
}
