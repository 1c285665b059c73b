/*
 * Hands a list of event ids to the repository's remove.
 */
package favourites.usecase

import favourites.events.FavouriteEventsRepository

class RemoveFavouriteEvents(private val favouriteEventsDataSource: FavouriteEventsRepository) {
    suspend fun remove(eventIds: List<String>) {
        favouriteEventsDataSource.remove(eventIds)
    }
}
