/*
 * Exposes the repository's favourite-market flow unchanged, so collectors receive every list the
 * repository emits.
 */
package bridenia

import favourites.markets.FavouriteMarketEntity
import favourites.markets.FavouriteMarketRepository
import kotlinx.coroutines.flow.Flow

class FavouriteMarketsObserver(private val dataSource: FavouriteMarketRepository) {
    fun observeMarkets(): Flow<List<FavouriteMarketEntity>> {
        return dataSource.markets
    }
}
