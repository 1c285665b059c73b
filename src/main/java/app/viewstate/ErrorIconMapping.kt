/*
 * Chooses a ColorRes id for a throwable: protocol failure is tested first, then connection
 * failure, else the unknown-error id.
 */
package app.viewstate

import app.network.errors.isConnectionFailure
import app.network.errors.isProtocolFailure
import app.resources.ColorRes

class ErrorIconMapping : IconMapping {
    override fun iconFor(throwable: Throwable?) = when {
        throwable.isProtocolFailure() ->
            ColorRes.error_icon_protocol
        throwable.isConnectionFailure() ->
            ColorRes.error_icon_connection
        else ->
            ColorRes.error_icon_unknown
    }
}
