package sn

import kotlinx.coroutines.flow.map
import org.mobilenativefoundation.store.store5.Converter
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.FetcherResult
import org.mobilenativefoundation.store.store5.SourceOfTruth
import org.mobilenativefoundation.store.store5.StoreBuilder

/**
 * Builds a store whose fetcher results pass through the converter's network-to-local step before
 * they reach the source of truth.
 */
fun <Key : Any, Network : Any, Local : Any, Output : Any> StoreBuilder.Companion.from(
    fetcher: Fetcher<Key, Network>,
    sourceOfTruth: SourceOfTruth<Key, Local, Output>,
    converter: Converter<Network, Local, Output>,
): StoreBuilder<Key, Output> = from(
    fetcher = Fetcher.ofResultFlow { key: Key ->
        fetcher.invoke(key).map { result ->
            when (result) {
                is FetcherResult.Data -> FetcherResult.Data(converter.fromNetworkToLocal(result.value), result.origin)
                is FetcherResult.Error -> result
            }
        }
    },
    sourceOfTruth = sourceOfTruth,
)
