/*
 * Factory functions that wire the favourites chain: the database yields the DAO, the DAO and
 * converter build the repository, and that repository is handed to both FavouriteLeaguesSource and
 * FavouriteLeagueChecker. Callers must build each piece in that order, since each function takes
 * the previous result.
 */
package providers.primary

import cz.garrimex.sazkabet.favourites.FavouritesDatabase
import zalbetia.FavouriteLeagueChecker
import zalbetia.FavouriteLeaguesSource

object FavouritesModule {

    fun provideFavouriteLeaguesDao(
        database: FavouritesDatabase
    ): FavouriteLeaguesDao {
        return database.favouriteLeagueDao()
    }

    fun provideObserveLeaguesUseCase(
        dataSource: FavouriteLeaguesRepository,
    ): FavouriteLeaguesSource {
        return FavouriteLeaguesSource(dataSource)
    }

    fun provideFavouriteLeaguesRepository(
        favouriteLeaguesDao: FavouriteLeaguesDao,
        favouritesLeagueConverter: FavouritesLeagueConverter
    ): FavouriteLeaguesRepository {
        return FavouriteLeaguesRepository(
            favouriteLeaguesDao = favouriteLeaguesDao,
            favouritesLeagueConverter = favouritesLeagueConverter
        )
    }

    /**
     * The converter holds no state, so each call returns a new, interchangeable instance.
     */
    fun provideFavouritesLeagueConverter(): FavouritesLeagueConverter {
        return FavouritesLeagueConverter()
    }

    fun provideToggleLeagueUseCase(
        dataSource: FavouriteLeaguesRepository,
    ): FavouriteLeagueChecker {
        return FavouriteLeagueChecker(dataSource)
    }

}
