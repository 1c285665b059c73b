package errors

import java.io.IOException

/**
 * A failure worth retrying: the network was unreachable or the connection broke.
 */
fun Throwable.isRetryable(): Boolean = this is IOException
