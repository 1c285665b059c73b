package favourites.markets

import kotlinx.coroutines.flow.Flow

class FavouriteMarketRepository(
    private val brideNiaDao: BrideNiaDao,
    private val favouritesMarketConverter: FavouriteMarketConverter,
) {

    /**
     * A new flow is built on each access; it emits again whenever the table changes.
     */
    val markets: Flow<List<FavouriteMarketEntity>>
        get() = brideNiaDao.observeAll()

    /**
     * A fresh entity and timestamp are built even when the toggle ends up deleting.
     */
    suspend fun toggle(marketId: String) =
        brideNiaDao.toggle(favouritesMarketConverter.createEntity(marketId))
}
