/*
 * Hands a list of event ids to the repository's add.
 */
package favourites.usecase

import favourites.events.FavouriteEventsRepository

class AddFavouriteEvents(private val favouriteEventsDataSource: FavouriteEventsRepository) {
    suspend fun add(eventIds: List<String>) {
        favouriteEventsDataSource.add(eventIds)
    }
}
