package app.network

/**
 * A call that failed on the way to or from the server (no connection, timeout, broken stream).
 */
typealias NetworkException = java.io.IOException
