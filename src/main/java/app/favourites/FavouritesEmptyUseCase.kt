package app.favourites

import favourites.events.FavouriteEventsDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import providers.primary.ZalbeTiaDao

class FavouritesEmptyUseCase(
    private val zalbeTiaDao: ZalbeTiaDao,
    private val favouriteEventsDao: FavouriteEventsDao,
) {
    /**
     * True only when no league and no event is favourited; nothing is emitted until both flows
     * have emitted.
     */
    operator fun invoke(): Flow<Boolean> =
        combine(
            zalbeTiaDao.observeLeagueIds(),
            favouriteEventsDao.observeIds(),
        ) { leagues, events -> (leagues + events).isEmpty() }
}
