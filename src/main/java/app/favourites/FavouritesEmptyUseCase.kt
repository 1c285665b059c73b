/*
 * Emits true when both the favourite league IDs and the favourite event IDs are empty, recomputing
 * whenever either DAO flow emits; combine emits nothing until each flow has produced a first
 * value.
 */
package app.favourites

import favourites.events.FavouriteEventsDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import providers.primary.FavouriteLeaguesDao

class FavouritesEmptyUseCase(
    private val favouriteLeaguesDao: FavouriteLeaguesDao,
    private val favouriteEventsDao: FavouriteEventsDao,
) {
    operator fun invoke(): Flow<Boolean> =
        combine(
            favouriteLeaguesDao.observeLeagueIds(),
            favouriteEventsDao.observeIds(),
        ) { leagues, events -> (leagues + events).isEmpty() }
}
