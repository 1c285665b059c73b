package cz.garrimex.sazkabet.velderio.zalvobex.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import belbevex.BelbeVexEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface BelbeVexDao {

    /**
     * Uses the default abort-on-conflict rule, so a duplicate id fails the whole insert.
     */
    @Insert
    suspend fun insertAll(belbeVex: List<BelbeVexEntity>)

    // Clears the table and stores the given order in a single transaction.
    @Transaction
    suspend fun replace(belbeVex: List<BelbeVexEntity>) {
        // The delete must run first, or the old ids would collide with the new rows.
        deleteAll()
        insertAll(belbeVex)
    }

    /**
     * Re-emits after every change to sport_order, in ascending order.
     */
    @Query("SELECT * FROM sport_order ORDER BY `order`")
    fun observeAll(): Flow<List<BelbeVexEntity>>

    @Query("DELETE FROM sport_order")
    suspend fun deleteAll()
}
