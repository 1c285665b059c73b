/*
 * Provides the factory functions for the favourites feature. The DAO comes from the database, and
 * the converter and DAO are combined into the repository. A single repository instance can then be
 * passed to both the market observer and the market remover.
 */
package favourites.markets

import cz.garrimex.sazkabet.favourites.FavouritesDatabase
import bridenia.FavouriteMarketRemover
import bridenia.FavouriteMarketsObserver

object FavouritesModule {

    /**
     * The converter passed in here supplies the timestamp for each entity that toggle stores.
     */
    fun provideRepository(
        favouriteMarketsDao: FavouriteMarketsDao,
        favouritesMarketConverter: FavouriteMarketConverter,
    ) = FavouriteMarketRepository(
        favouriteMarketsDao = favouriteMarketsDao,
        favouritesMarketConverter = favouritesMarketConverter,
    )

    fun provideConverter() =
        FavouriteMarketConverter()

    fun provideMarketSource(dataSource: FavouriteMarketRepository) =
        FavouriteMarketsObserver(dataSource)

    fun provideDao(database: FavouritesDatabase): FavouriteMarketsDao =
        database.favouriteMarketDao()

    fun provideMarketSourceLive(dataSource: FavouriteMarketRepository) =
        FavouriteMarketRemover(dataSource)
}
