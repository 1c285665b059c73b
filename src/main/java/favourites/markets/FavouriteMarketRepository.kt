/*
 * Exposes the stored favourites as a flow backed by the DAO. It toggles a market by handing the
 * DAO a fresh timestamped entity.
 */
package favourites.markets

import kotlinx.coroutines.flow.Flow

class FavouriteMarketRepository(
    private val favouriteMarketsDao: FavouriteMarketsDao,
    private val favouritesMarketConverter: FavouriteMarketConverter,
) {

    val markets: Flow<List<FavouriteMarketEntity>>
        get() = favouriteMarketsDao.observeAll()

    suspend fun toggle(marketId: String) =
        favouriteMarketsDao.toggle(favouritesMarketConverter.createEntity(marketId))
}
