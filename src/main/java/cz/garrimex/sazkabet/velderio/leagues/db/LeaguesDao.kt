/*
 * Room access to cached leagues keyed by sport id and start time range. observeLeagues streams the
 * rows for one key. reinsert deletes the matching leagues_key row and inserts fresh leagues inside
 * one transaction.
 */
package cz.garrimex.sazkabet.velderio.leagues.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.galnetix.StartTimeRange
import kotlinx.coroutines.flow.Flow
import league.LeagueEntity

@Dao
interface LeaguesDao {

    /** Leagues **/
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLeagues(sports: List<LeagueEntity>)

    /**
     * Emits again after each change to the leagues table. A key with no rows gives an empty list.
     */
    @Query("SELECT * FROM leagues WHERE key_sport_id = :sportId AND key_start_time_range = :startTimeRange")
    fun observeLeagues(sportId: String, startTimeRange: StartTimeRange): Flow<List<LeagueEntity>>

    @Query("DELETE FROM leagues")
    suspend fun clearLeagues()

    /** Leagues key **/
    @Query("DELETE FROM leagues_key WHERE sport_id = :sportId AND start_time_range = :startTimeRange")
    suspend fun deleteLeaguesKey(sportId: String, startTimeRange: StartTimeRange)

    @Transaction
    suspend fun reinsert(leagues: List<LeagueEntity>, sportId: String, startTimeRange: StartTimeRange) {
        deleteLeaguesKey(sportId, startTimeRange)
        // REPLACE overwrites a league with the same id, sport id and time range. Old rows missing
        // from the new list stay in the table.
        insertLeagues(leagues)
    }
}
