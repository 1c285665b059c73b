package storage

import kotlinx.coroutines.flow.Flow
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse

/**
 * Streams the responses of the store for the request.
 */
operator fun <Key : Any, Output : Any> Store<Key, Output>.invoke(
    request: StoreReadRequest<Key>,
): Flow<StoreReadResponse<Output>> = stream(request)
