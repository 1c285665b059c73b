/*
 * Declares Room access to cached sports rows, each scoped by an event state and a start-time
 * range; reinsert swaps one scope's rows, and getSportsByKey observes one scope as a Flow.
 */
package cz.garrimex.sazkabet.velderio.sports.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.galnetix.EventScope as EventState
import app.sports.SportEntity
import app.galnetix.StartTimeRange as Filter
import kotlinx.coroutines.flow.Flow

@Dao
interface SportsDao {

	/**
	 * Delete and insert share one transaction, so a failed insert leaves the scope's old rows in
	 * place.
	 */
	@Transaction
	suspend fun reinsert(sports: List<SportEntity>, eventState: EventState, startTimeRange: Filter) {
		deleteByKey(eventState, startTimeRange)
		insert(sports)
	}

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insert(sports: List<SportEntity>)

	@Query("DELETE FROM sports")
	suspend fun deleteAll()

	@Query("DELETE FROM sports WHERE key_event_state=:eventState AND key_start_time_range =:startTimeRange")
	suspend fun deleteByKey(eventState: EventState, startTimeRange: Filter)

	@Query("SELECT * FROM sports WHERE key_event_state=:eventState AND key_start_time_range =:startTimeRange")
	fun getSportsByKey(eventState: EventState, startTimeRange: Filter): Flow<List<SportEntity>>
}
