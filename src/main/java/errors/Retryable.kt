package errors

import app.network.errors.isConnectionFailure
import app.network.errors.isProtocolFailure

/**
 * A failure worth retrying: the connection failed or timed out. A protocol or authentication
 * failure would fail again the same way, so it is not retried.
 */
fun Throwable.isRetryable(): Boolean = isConnectionFailure() && !isProtocolFailure()
