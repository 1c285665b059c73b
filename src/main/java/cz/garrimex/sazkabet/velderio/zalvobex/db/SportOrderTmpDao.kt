/*
 * Declares the Room operations on the sport_order_tmp table: list and single inserts that
 * overwrite conflicting rows, a full delete, a one-shot read and a Flow-based read. replace is the
 * only method with a body, and it is built from deleteAll and insertAll.
 */
package cz.garrimex.sazkabet.velderio.zalvobex.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import belbevex.SportOrderTmpEntity

@Dao
interface SportOrderTmpDao {


    // Clears the table, then inserts the given orders, in one transaction
    @Transaction
    suspend fun replace(liveOrders: List<SportOrderTmpEntity>) {
        // The delete has to come first; inserting first and deleting afterwards would leave the
        // table empty.
        deleteAll()
        insertAll(liveOrders)
    }

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    suspend fun insertAll(liveOrders: List<SportOrderTmpEntity>)

    @Query("DELETE FROM sport_order_tmp")
    suspend fun deleteAll()

    @Query("SELECT * FROM sport_order_tmp")
    fun observeAll(): Flow<List<SportOrderTmpEntity>>

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    suspend fun insert(liveOrder: SportOrderTmpEntity)

    @Query("SELECT * FROM sport_order_tmp")
    suspend fun getAll(): List<SportOrderTmpEntity>

}
