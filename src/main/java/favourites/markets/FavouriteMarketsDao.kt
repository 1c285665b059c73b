/*
 * A Room DAO for favourite markets. observeAll streams the whole table, and toggle pairs a lookup
 * by marketId with either a delete or an insert. Only id is a key, so the marketId check in toggle
 * is what decides whether a row is added.
 */
package favourites.markets

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
abstract class FavouriteMarketsDao {

    @Query("SELECT * FROM favourite_markets")
    abstract fun observeAll(): Flow<List<FavouriteMarketEntity>>

    @Query("SELECT * FROM favourite_markets WHERE marketId = :marketId")
    abstract suspend fun findByMarketId(marketId: String): FavouriteMarketEntity?

    @Query("DELETE FROM favourite_markets WHERE marketId = :marketId")
    abstract suspend fun delete(marketId: String)

    /**
     * REPLACE can only clash on id. An entity with id 0 is bound as NULL, so it is always added as
     * a new row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(market: FavouriteMarketEntity)

    // Removes the market when it is already stored, otherwise stores it.
    @Transaction
    open suspend fun toggle(entity: FavouriteMarketEntity) {
        // @Transaction keeps the lookup and the following delete or insert together, so no other
        // write can land between them.
        if (findByMarketId(entity.marketId) != null) {
            delete(entity.marketId)
        } else {
            insert(entity)
        }
    }
}
