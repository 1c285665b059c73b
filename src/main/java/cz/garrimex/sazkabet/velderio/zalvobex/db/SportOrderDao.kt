/*
 * Room DAO over the sport_order table, offering bulk insert, full delete, an ordered observable
 * read, and a transactional replace.
 */
package cz.garrimex.sazkabet.velderio.zalvobex.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import belbevex.SportOrderEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface SportOrderDao {

    @Insert
    suspend fun insertAll(sportOrder: List<SportOrderEntity>)

    // Clears the table and stores the given order in a single transaction.
    @Transaction
    suspend fun replace(sportOrder: List<SportOrderEntity>) {
        deleteAll()
        // If the insert throws, for example on a duplicate id under the default ABORT strategy,
        // the earlier delete is rolled back too.
        insertAll(sportOrder)
    }

    @Query("SELECT * FROM sport_order ORDER BY `order`")
    fun observeAll(): Flow<List<SportOrderEntity>>

    @Query("DELETE FROM sport_order")
    suspend fun deleteAll()
}
