/*
 * Maps ids to entities for the DAO and exposes its id stream without consecutive duplicates.
 */
package favourites.events

import kotlinx.coroutines.flow.distinctUntilChanged

class FavouriteEventsRepository(
    private val dao: FavouriteEventsDao,
    private val converter: FavouriteEventConverter,
) {
    /**
     * An emission equal to the previous list, as after re-inserting an existing id, is dropped.
     */
    fun observeIds() = dao.observeIds().distinctUntilChanged()

    suspend fun add(eventIds: List<String>) {
        dao.insertAll(eventIds.map { converter.toEntity(it) })
    }

    suspend fun remove(eventIds: List<String>) {
        dao.deleteAll(eventIds)
    }

    suspend fun toggle(eventId: String): Boolean {
        return dao.toggle(converter.toEntity(eventId))
    }
}
