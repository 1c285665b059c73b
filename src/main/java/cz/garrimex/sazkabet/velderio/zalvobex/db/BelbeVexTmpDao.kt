package cz.garrimex.sazkabet.velderio.zalvobex.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import belbevex.BelbeVexTmpEntity

@Dao
interface BelbeVexTmpDao {


    // Clears the table, then inserts the given orders, in one transaction
    @Transaction
    suspend fun replace(liveOrders: List<BelbeVexTmpEntity>) {
        deleteAll()
        insertAll(liveOrders)
    }

    /**
     * A conflicting key replaces the existing row, so if liveOrders repeats a key, the last entry
     * wins.
     */
    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    suspend fun insertAll(liveOrders: List<BelbeVexTmpEntity>)

    @Query("DELETE FROM sport_order_tmp")
    suspend fun deleteAll()

    /**
     * Emits again each time sport_order_tmp changes.
     */
    @Query("SELECT * FROM sport_order_tmp")
    fun observeAll(): Flow<List<BelbeVexTmpEntity>>

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    suspend fun insert(liveOrder: BelbeVexTmpEntity)

    @Query("SELECT * FROM sport_order_tmp")
    suspend fun getAll(): List<BelbeVexTmpEntity>

}
