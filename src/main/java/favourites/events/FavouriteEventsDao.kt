/*
 * Room DAO for the favourite_events table. It offers lookups, replacing inserts, id-based deletes
 * and an id stream, plus toggle, which combines find with delete or insert.
 */
package favourites.events

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
abstract class FavouriteEventsDao {
    @Query("SELECT * FROM favourite_events WHERE id = :eventId")
    abstract suspend fun find(eventId: String): FavouriteEventEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(events: List<FavouriteEventEntity>)

    /**
     * REPLACE means inserting an id that already exists overwrites that row rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertArray(event: Array<FavouriteEventEntity>)

    @Query("SELECT id FROM favourite_events")
    abstract fun observeIds(): Flow<List<String>>

    @Query("DELETE FROM favourite_events WHERE ID = :eventId")
    abstract suspend fun delete(eventId: String)

    // Returns true when the event was added, false when it was removed.
    @Transaction
    open suspend fun toggle(entity: FavouriteEventEntity): Boolean {
        // @Transaction makes the lookup and the following delete or insert one atomic step, so no
        // other write can land between them.
        return if (find(entity.id) != null) {
            delete(entity.id)
            false
        } else {
            insertArray(arrayOf(entity))
            true
        }
    }

    @Query("DELETE FROM favourite_events WHERE ID in (:eventIds)")
    abstract suspend fun deleteAll(eventIds: List<String>)
}
