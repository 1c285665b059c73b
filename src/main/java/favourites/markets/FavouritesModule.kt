package favourites.markets

import cz.garrimex.sazkabet.favourites.FavouritesDatabase
import bridenia.FavouriteMarketRemover
import bridenia.BrideNiaObserver

/**
 * Every provider builds a new instance on each call.
 */
object FavouritesModule {

    fun provideRepository(
        brideNiaDao: BrideNiaDao,
        favouritesMarketConverter: FavouriteMarketConverter,
    ) = FavouriteMarketRepository(
        brideNiaDao = brideNiaDao,
        favouritesMarketConverter = favouritesMarketConverter,
    )

    fun provideConverter() =
        FavouriteMarketConverter()

    /**
     * The observer and the remover share state only if they are given the same repository
     * instance.
     */
    fun provideMarketSource(dataSource: FavouriteMarketRepository) =
        BrideNiaObserver(dataSource)

    fun provideDao(database: FavouritesDatabase): BrideNiaDao =
        database.favouriteMarketDao()

    fun provideMarketSourceLive(dataSource: FavouriteMarketRepository) =
        FavouriteMarketRemover(dataSource)
}
