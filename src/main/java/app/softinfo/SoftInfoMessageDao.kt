/*
 * Room queries for the soft info message table, each matched on the api_id column and each
 * suspending, so callers must run them from a coroutine.
 */
package app.softinfo

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SoftInfoMessageDao {

    /**
     * Returns null when no row carries the given api_id.
     */
    @Query("SELECT * FROM soft_info_message WHERE api_id = :apiId LIMIT 1")
    suspend fun getByApiId(apiId: String): SoftInfoMessageEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: Array<SoftInfoMessageEntity>)

    /**
     * Changes only text and frequency and leaves other columns as they are; an api_id with no row
     * updates nothing.
     */
    @Query("UPDATE soft_info_message SET text = :text, frequency = :frequency WHERE api_id = :apiId")
    suspend fun updateMessage(apiId: String, text: String, frequency: Int)

    @Query("DELETE FROM soft_info_message WHERE api_id = :apiId")
    suspend fun deleteByApiId(apiId: String)

    /** Counts one more showing of the message stored under apiId. */
    @Query("UPDATE soft_info_message SET seen_counter = seen_counter + 1 WHERE api_id = :apiId")
    suspend fun incrementSeenCounter(apiId: String)

}
