/*
 * Counts both connection failures and any CancellationException as cancellation.
 */
package ui.visibility

import app.network.errors.isConnectionFailure
import java.util.concurrent.CancellationException

fun Throwable.isCancellation(): Boolean {
    return isConnectionFailure() || this is CancellationException
}
