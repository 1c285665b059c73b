package errors

import app.network.errors.isConnectionFailure
import app.network.errors.isProtocolFailure

/**
 * A failure worth retrying: the connection failed (no network, timeout). Protocol and
 * authentication failures would fail the same way again, so they are not retried.
 */
fun Throwable.isRetryable(): Boolean = isConnectionFailure() && !isProtocolFailure()
