package feed

import app.feed.DataWithWebSocketStatus

/**
 * Maps the payload and keeps the connection status it came with.
 */
inline fun <T : Any, R : Any> DataWithWebSocketStatus<T>.mapWithStatus(transform: (T) -> R): DataWithWebSocketStatus<R> =
    DataWithWebSocketStatus(transform(data), status)
