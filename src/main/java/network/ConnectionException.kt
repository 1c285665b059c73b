package network

/**
 * A call that failed because the server could not be reached (no connection, timeout, refused).
 */
typealias ConnectionException = java.io.IOException
