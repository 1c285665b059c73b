/*
 * Factory functions that assemble the favourites graph. The DAO comes from FavouritesDatabase, and
 * the repository combines it with a converter. Each use case is built around the repository
 * instance passed in.
 */
package favourites.events

import cz.garrimex.sazkabet.favourites.FavouritesDatabase
import favourites.usecase.RemoveFavouriteEvents
import favourites.usecase.IsFavouriteEvent
import favourites.usecase.ObserveFavouriteEvents
import favourites.usecase.AddFavouriteEvents

object FavouritesModule {

    fun provideConverter(): FavouriteEventConverter {
        return FavouriteEventConverter()
    }

    fun provideDao(database: FavouritesDatabase): FavouriteEventsDao {
        return database.favouriteEventDao()
    }

    fun provideRepository(favouriteEventsDao: FavouriteEventsDao, favouritesEventConverter: FavouriteEventConverter): FavouriteEventsRepository {
        return FavouriteEventsRepository(
            dao = favouriteEventsDao,
            converter = favouritesEventConverter,
        )
    }

    /**
     * Each provider below wraps the given repository in a different use case, and the return type
     * shows which one.
     */
    fun provideCache(dataSource: FavouriteEventsRepository): RemoveFavouriteEvents {
        return RemoveFavouriteEvents(dataSource)
    }

    fun provideSource(dataSource: FavouriteEventsRepository): AddFavouriteEvents {
        return AddFavouriteEvents(dataSource)
    }

    fun provideStore(dataSource: FavouriteEventsRepository): ObserveFavouriteEvents {
        return ObserveFavouriteEvents(dataSource)
    }

    fun provideTracker(dataSource: FavouriteEventsRepository): IsFavouriteEvent {
        return IsFavouriteEvent(dataSource)
    }
}
