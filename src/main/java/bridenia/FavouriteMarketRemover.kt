/*
 * Delegates favourite-market removal to the repository's toggle call for the given market id.
 */
package bridenia

import favourites.markets.FavouriteMarketRepository

class FavouriteMarketRemover(private val dataSource: FavouriteMarketRepository) {
    suspend fun removeMarket(marketId: String) {
        dataSource.toggle(marketId)
    }
}
