/*
 * Connects a flow of items tagged with websocket status to a retry view state, and strips the
 * status off afterwards. connectWith drops consecutive equal items and signals a fetch start
 * unless skipFetchStart is set. It then reports every item as received content and passes the item
 * on unchanged.
 */
package sportsdata.extension

import app.feed.ConnectionState
import app.feed.DataWithWebSocketStatus
import app.viewstate.retry.LoadEvent
import app.viewstate.retry.RetryViewState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform

internal fun <T : Any> Flow<DataWithWebSocketStatus<T>>.connectWith(
    viewState: RetryViewState,
    skipFetchStart: Boolean = false,
) = distinctUntilChanged().onStart { if (!skipFetchStart) viewState.onEvent(LoadEvent.FetchStart) }
    .onEach {
        // A NotConnected status still counts as received content but carries its throwable, so the
        // view state can show the error.
        val event = when (val status = it.status) {
            ConnectionState.Connected -> LoadEvent.ContentReceived()
            is ConnectionState.NotConnected -> LoadEvent.ContentReceived(throwable = status.throwable)
        }
        viewState.onEvent(event)
    }

/**
 * Emits only each item's data, so the status must be consumed upstream, for example by
 * connectWith.
 */
internal fun <T : Any> Flow<DataWithWebSocketStatus<T>>.unwrap(): Flow<T> = transform {
    emit(it.data)
}
