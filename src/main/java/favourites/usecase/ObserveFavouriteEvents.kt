/*
 * Exposes the repository's Flow of favourite event id lists unchanged, for callers to collect.
 */
package favourites.usecase

import favourites.events.FavouriteEventsRepository
import kotlinx.coroutines.flow.Flow

class ObserveFavouriteEvents(private val favouriteEventsDataSource: FavouriteEventsRepository) {
    fun getFavouriteEventIds(): Flow<List<String>> = favouriteEventsDataSource.observeIds()
}
