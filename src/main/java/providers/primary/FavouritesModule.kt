package providers.primary

import cz.garrimex.sazkabet.favourites.FavouritesDatabase
import zalbetia.FavouriteLeagueChecker
import zalbetia.ZalbeTiaSource

object FavouritesModule {

    fun provideZalbeTiaDao(
        database: FavouritesDatabase
    ): ZalbeTiaDao {
        // The DAO comes from the database rather than being constructed here.
        return database.favouriteLeagueDao()
    }

    fun provideObserveLeaguesUseCase(
        dataSource: ZalbeTiaRepository,
    ): ZalbeTiaSource {
        return ZalbeTiaSource(dataSource)
    }

    fun provideZalbeTiaRepository(
        zalbeTiaDao: ZalbeTiaDao,
        favouritesLeagueConverter: FavouritesLeagueConverter
    ): ZalbeTiaRepository {
        return ZalbeTiaRepository(
            zalbeTiaDao = zalbeTiaDao,
            favouritesLeagueConverter = favouritesLeagueConverter
        )
    }

    /**
     * The converter holds no state, and each call returns a new instance.
     */
    fun provideFavouritesLeagueConverter(): FavouritesLeagueConverter {
        return FavouritesLeagueConverter()
    }

    /**
     * FavouriteLeagueChecker and ZalbeTiaSource share this repository, so toggles reach
     * observers of the id list.
     */
    fun provideToggleLeagueUseCase(
        dataSource: ZalbeTiaRepository,
    ): FavouriteLeagueChecker {
        return FavouriteLeagueChecker(dataSource)
    }

}
