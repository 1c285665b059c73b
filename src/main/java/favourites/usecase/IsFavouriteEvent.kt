/*
 * Passes the event id to the repository's toggle and returns its Boolean result.
 */
package favourites.usecase

import favourites.events.FavouriteEventsRepository

class IsFavouriteEvent(
    private val favouriteEventsDataSource: FavouriteEventsRepository,
) {
    suspend fun isFavourite(eventId: String): Boolean = favouriteEventsDataSource.toggle(eventId)
}
