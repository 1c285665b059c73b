/*
 * Wraps a bare event id into the Room entity stored for favourites.
 */
package favourites.events

class FavouriteEventConverter {
    fun toEntity(eventId: String): FavouriteEventEntity {
        return FavouriteEventEntity(id = eventId)
    }
}
