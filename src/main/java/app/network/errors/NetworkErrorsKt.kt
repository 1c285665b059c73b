/*
 * Classifies a possibly null throwable as a connection failure or a protocol failure by its
 * exception type; null matches neither check.
 */
package app.network.errors

import auth.AuthException
import java.io.IOException
import java.net.ProtocolException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

fun Throwable?.isConnectionFailure(): Boolean {
    // ProtocolException extends IOException, so it passes this check as well as isProtocolFailure.
    return this is UnknownHostException || this is IOException || this is TimeoutException
}

fun Throwable?.isProtocolFailure(): Boolean {
    return this is AuthException || this is ProtocolException
}
