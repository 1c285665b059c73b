/*
 * Applies a suspending transform to the wrapped data and keeps the original connection status
 * unchanged.
 */
package app.feed

suspend fun <I : Any, O : Any> DataWithWebSocketStatus<I>.map(
    transform: suspend (I) -> O
): DataWithWebSocketStatus<O> = DataWithWebSocketStatus(transform(data), status)
