/*
 * Room queries on the favourite_leagues table, plus a toggle that combines them inside a
 * transaction so the check and the write happen together.
 */
package providers.primary

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
abstract class FavouriteLeaguesDao {
    @Query("SELECT * FROM favourite_leagues WHERE id = :leagueId")
    abstract suspend fun findLeague(leagueId: String): FavouriteLeagueEntity?

    @Query("DELETE FROM favourite_leagues WHERE id = :leagueId")
    abstract suspend fun deleteLeague(leagueId: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertLeague(event: FavouriteLeagueEntity)

    @Transaction
    open suspend fun toggle(entity: FavouriteLeagueEntity): Boolean {
        if (findLeague(entity.id) == null) {
            insertLeague(entity)
            // league favoured
            return true
        }

        deleteLeague(entity.id)

        return false
    }

    @Query("SELECT id FROM favourite_leagues")
    abstract fun observeLeagueIds(): Flow<List<String>>
}
