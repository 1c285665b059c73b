package store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import result.StoreResult

/**
 * Maps a `Flow<StoreResult<out T>>` to a `Flow<T>`, emitting the data of each success.
 *
 * Failures are passed to their `handle()` method; loading, empty and idle results
 * emit nothing.
 */
fun <T> Flow<StoreResult<out T>>.mapToDataOrThrow(): Flow<T> =
    flatMapLatest { it ->
        flow {
            // flatMapLatest cancels the inner flow of an older result once a newer result arrives,
            // so an older emission still waiting for its collector is dropped.
            when (val result = it) {
                is StoreResult.Loading -> Unit
                is StoreResult.Empty -> Unit
                is StoreResult.Success -> emit(result.data)
                is StoreResult.Failure.Error,
                is StoreResult.Failure.Timeout,
                is StoreResult.Failure.Cancelled,
                -> result.handle()
                StoreResult.Idle -> Unit
            }
        }
    }
