package store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import org.mobilenativefoundation.store.store5.StoreReadResponse

/**
 * Maps a `Flow<StoreReadResponse<T>>` to a `Flow<T>`, emitting the data of each success.
 *
 * Failures are thrown by their `throwIfError()` method; loading and empty results
 * emit nothing.
 */
fun <T> Flow<StoreReadResponse<T>>.mapToDataOrThrow(): Flow<T> =
    flatMapLatest { it ->
        flow {
            // flatMapLatest cancels the inner flow of an older result once a newer result arrives,
            // so an older emission still waiting for its collector is dropped.
            when (val result = it) {
                is StoreReadResponse.Loading -> Unit
                is StoreReadResponse.NoNewData -> Unit
                is StoreReadResponse.Data -> emit(result.value)
                is StoreReadResponse.Error.Exception,
                is StoreReadResponse.Error.Message,
                -> result.throwIfError()
            }
        }
    }
