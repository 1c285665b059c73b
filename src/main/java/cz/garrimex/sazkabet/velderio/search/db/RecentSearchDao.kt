/*
 * Declares the Room queries for a table of recent search terms and combines them in insertValue,
 * which runs as a single transaction. observeAll returns rows newest first by last_used, and
 * insertValue relies on that order to choose which row to remove.
 */
package cz.garrimex.sazkabet.velderio.search.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import search.RecentSearchEntity

@Dao
abstract class RecentSearchDao {
    @Delete
    abstract suspend fun delete(recentSearch: RecentSearchEntity)

    @Query("DELETE FROM recent_search")
    abstract suspend fun deleteAll()

    @Query("SELECT * FROM recent_search ORDER BY last_used DESC")
    abstract fun observeAll(): Flow<List<RecentSearchEntity>>

    @Query("SELECT * FROM recent_search WHERE value=:value")
    abstract suspend fun findByValue(value: String): RecentSearchEntity?

    @Query("SELECT COUNT(id) FROM recent_search")
    abstract suspend fun count(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(recentSearch: RecentSearchEntity)

    // Stores the value or bumps its usage, then drops the least recently used entry once there are more than 20.
    @Transaction
    open suspend fun insertValue(value: String) {
        // A match keeps its id and gets usages + 1 and a fresh timestamp, and REPLACE then
        // overwrites its row. For example, with 20 rows a new value makes 21, so count() > 20
        // holds and the last item of observeAll is deleted, which is the row with the oldest
        // last_used.
        findByValue(value)
            .let { existingValue ->
                existingValue?.copy(
                    numberOfUsages = existingValue.numberOfUsages + 1,
                    lastUsed = LocalDateTime.now()
                ) ?: RecentSearchEntity.create(value)
            }
            .also { recentSearch -> insert(recentSearch) }
            .takeIf { count() > 20 }
            ?.also { delete(observeAll().first().last()) }
    }

    companion object
}
