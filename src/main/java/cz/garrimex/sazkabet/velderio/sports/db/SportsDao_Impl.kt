/*
 * Implements SportsDao on Room's SQLite connection API, mapping each SportEntity to and from one
 * row of the sports table. Writes run with write access inside a transaction, and reinsert wraps
 * the interface's delete-then-insert body in one outer transaction. Key values are stored as text
 * from the event-state and time-filter mappers and read back through the same mappers, so a row
 * only round-trips if each mapper's read side accepts what its write side produced. getSportsByKey
 * returns a Flow that reruns its query whenever the sports table changes.
 */
package cz.garrimex.sazkabet.velderio.sports.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.converters.DateTimeConverter
import app.velderio.shared.TimeFilterMapper
import app.sports.EventStateMapper
import app.galnetix.EventScope as EventState
import app.sports.SportEntity
import app.sports.SportsKeyEntity
import app.galnetix.StartTimeRange as Filter
import java.time.LocalDateTime
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class SportsDao_Impl(
	__db: RoomDatabase,
) : SportsDao {
	private val __db: RoomDatabase

	/**
	 * Binds one SportEntity into the eight placeholders of the INSERT OR REPLACE statement, once
	 * for each element of an inserted list.
	 */
	private val __insertAdapterOfSportEntity: EntityInsertAdapter<SportEntity>

	/**
	 * These converter instances are shared by every query in this DAO, both for binding parameters
	 * and for reading rows.
	 */
	private val __dateTimeConverter: DateTimeConverter = DateTimeConverter()

	private val __eventStateConverter: EventStateMapper = EventStateMapper()

	private val __filterConverter: TimeFilterMapper = TimeFilterMapper()
	init {
		this.__db = __db
		this.__insertAdapterOfSportEntity = object : EntityInsertAdapter<SportEntity>() {
			// Placeholder order follows this column list, so bind must number its values in the
			// same order, 1 for id up to 8 for key_start_time_range.
			protected override fun createQuery(): String = "INSERT OR REPLACE INTO `sports` (`id`,`name`,`code`,`display_order`,`number_of_events`,`expires_in`,`key_event_state`,`key_start_time_range`) VALUES (?,?,?,?,?,?,?,?)"

			protected override fun bind(statement: SQLiteStatement, entity: SportEntity) {
				statement.bindText(1, entity.id)
				statement.bindText(2, entity.name)
				statement.bindText(3, entity.code)
				statement.bindLong(4, entity.displayOrder)
				// A null event count is stored as SQL NULL, which this column allows.
				val _tmpNumberOfEvents: Int? = entity.numberOfEvents
				if (_tmpNumberOfEvents == null) {
				  statement.bindNull(5)
				} else {
				  statement.bindLong(5, _tmpNumberOfEvents.toLong())
				}
				// If the converter returns null, NULL is bound, which the NOT NULL expires_in
				// column refuses, so the insert fails.
				val _tmp: String? = __dateTimeConverter.format(entity.expiresIn)
				if (_tmp == null) {
				  statement.bindNull(6)
				} else {
				  statement.bindText(6, _tmp)
				}
				val _tmpKey: SportsKeyEntity = entity.key
				val _tmp_1: String? = __eventStateConverter.nameOf(_tmpKey.eventState)
				if (_tmp_1 == null) {
				  statement.bindNull(7)
				} else {
				  statement.bindText(7, _tmp_1)
				}
				val _tmp_2: String? = __filterConverter.keyOf(_tmpKey.startTimeRange)
				if (_tmp_2 == null) {
				  statement.bindNull(8)
				} else {
				  statement.bindText(8, _tmp_2)
				}
			}
		}
	}

	/**
	 * One transaction covers the whole list, so it is inserted in full or not at all; rows with
	 * the same id and key replace existing ones, and within the list the later one wins.
	 */
	public override suspend fun insert(sports: List<SportEntity>): Unit = performSuspending(__db,
	    false, true) { _connection: SQLiteConnection ->
		__insertAdapterOfSportEntity.insert(_connection, sports)
	}

	/**
	 * Runs the interface's default body, deleteByKey then insert, inside one transaction, so a
	 * failure in insert also undoes the delete.
	 */
	public override suspend fun reinsert(
		sports: List<SportEntity>,
		eventState: EventState,
		startTimeRange: Filter,
	): Unit = performInTransactionSuspending(__db) {
		super@SportsDao_Impl.reinsert(sports, eventState, startTimeRange)
	}

	public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) {
			_connection: SQLiteConnection ->
		val _sql: String = "DELETE FROM sports"
		_connection.prepare(_sql).use { _stmt ->
		  _stmt.step()
		}
	}

	/**
	 * Matches rows only if the mappers give the same text for these keys as they did when the rows
	 * were inserted.
	 */
	public override suspend fun deleteByKey(eventState: EventState, startTimeRange: Filter): Unit =
	    performSuspending(__db, false, true) { _connection: SQLiteConnection ->
		val _sql: String = "DELETE FROM sports WHERE key_event_state=? AND key_start_time_range =?"
		_connection.prepare(_sql).use { _stmt ->
		  var _argIndex: Int = 1
		  val _tmp: String? = __eventStateConverter.nameOf(eventState)
		  // A null from a mapper binds NULL, and a comparison with NULL is never true in SQL, so
		  // then nothing is deleted.
		  if (_tmp == null) {
		    _stmt.bindNull(_argIndex)
		  } else {
		    _stmt.bindText(_argIndex, _tmp)
		  }
		  _argIndex = 2
		  val _tmp_1: String? = __filterConverter.keyOf(startTimeRange)
		  if (_tmp_1 == null) {
		    _stmt.bindNull(_argIndex)
		  } else {
		    _stmt.bindText(_argIndex, _tmp_1)
		  }
		  _stmt.step()
		}
	}

	public override fun getSportsByKey(eventState: EventState, startTimeRange: Filter):
			Flow<List<SportEntity>> {
		val _sql: String =
		    "SELECT * FROM sports WHERE key_event_state=? AND key_start_time_range =?"
		// The Flow reruns this block whenever the sports table is invalidated, including by writes
		// to other scopes.
		return createFlow(__db, false, arrayOf("sports")) { _connection: SQLiteConnection ->
			_connection.prepare(_sql).use { _stmt ->
			  var _argIndex: Int = 1
			  val _tmp: String? = __eventStateConverter.nameOf(eventState)
			  if (_tmp == null) {
			    _stmt.bindNull(_argIndex)
			  } else {
			    _stmt.bindText(_argIndex, _tmp)
			  }
			  _argIndex = 2
			  val _tmp_1: String? = __filterConverter.keyOf(startTimeRange)
			  if (_tmp_1 == null) {
			    _stmt.bindNull(_argIndex)
			  } else {
			    _stmt.bindText(_argIndex, _tmp_1)
			  }
			  // Column positions are looked up once before the row loop; a missing column throws.
			  val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
			  val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
			  val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
			  val _columnIndexOfDisplayOrder: Int = getColumnIndexOrThrow(_stmt, "display_order")
			  val _columnIndexOfNumberOfEvents: Int = getColumnIndexOrThrow(_stmt, "number_of_events")
			  val _columnIndexOfExpiresIn: Int = getColumnIndexOrThrow(_stmt, "expires_in")
			  val _columnIndexOfEventState: Int = getColumnIndexOrThrow(_stmt, "key_event_state")
			  val _columnIndexOfStartTimeRange: Int = getColumnIndexOrThrow(_stmt, "key_start_time_range")
			  val _result: MutableList<SportEntity> = mutableListOf()
			  // With no matching rows the loop is skipped and an empty list is emitted.
			  while (_stmt.step()) {
			    val _item: SportEntity
			    val _tmpId: String
			    _tmpId = _stmt.getText(_columnIndexOfId)
			    val _tmpName: String
			    _tmpName = _stmt.getText(_columnIndexOfName)
			    val _tmpCode: String
			    _tmpCode = _stmt.getText(_columnIndexOfCode)
			    val _tmpDisplayOrder: Long
			    _tmpDisplayOrder = _stmt.getLong(_columnIndexOfDisplayOrder)
			    val _tmpNumberOfEvents: Int?
			    if (_stmt.isNull(_columnIndexOfNumberOfEvents)) {
			      _tmpNumberOfEvents = null
			    } else {
			      // Narrowing to Int keeps only the low 32 bits, so a stored 4294967297 reads back
			      // as 1.
			      _tmpNumberOfEvents = _stmt.getLong(_columnIndexOfNumberOfEvents).toInt()
			    }
			    val _tmpExpiresIn: LocalDateTime
			    val _tmp_2: String?
			    if (_stmt.isNull(_columnIndexOfExpiresIn)) {
			      _tmp_2 = null
			    } else {
			      _tmp_2 = _stmt.getText(_columnIndexOfExpiresIn)
			    }
			    // If the converter returns null for the stored text, error() throws
			    // IllegalStateException, which fails the whole Flow rather than skipping the row.
			    val _tmp_3: LocalDateTime? = __dateTimeConverter.parse(_tmp_2)
			    if (_tmp_3 == null) {
			      error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
			    } else {
			      _tmpExpiresIn = _tmp_3
			    }
			    val _tmpKey: SportsKeyEntity
			    val _tmpKeyEventState: EventState
			    val _tmp_4: String?
			    if (_stmt.isNull(_columnIndexOfEventState)) {
			      _tmp_4 = null
			    } else {
			      _tmp_4 = _stmt.getText(_columnIndexOfEventState)
			    }
			    // The key columns get the same strict check: a mapper result of null aborts the
			    // whole result.
			    val _tmp_5: EventState? = __eventStateConverter.findEventState(_tmp_4)
			    if (_tmp_5 == null) {
			      error("Expected NON-NULL 'cz.garrimex.sazkabet.mivorio.sportsdata.model.EventState', but it was NULL.")
			    } else {
			      _tmpKeyEventState = _tmp_5
			    }
			    val _tmpKeyStartTimeRange: Filter
			    val _tmp_6: String?
			    if (_stmt.isNull(_columnIndexOfStartTimeRange)) {
			      _tmp_6 = null
			    } else {
			      _tmp_6 = _stmt.getText(_columnIndexOfStartTimeRange)
			    }
			    val _tmp_7: Filter? = __filterConverter.fromKey(_tmp_6)
			    if (_tmp_7 == null) {
			      error("Expected NON-NULL 'cz.garrimex.sazkabet.mivorio.sportsdata.model.Filter', but it was NULL.")
			    } else {
			      _tmpKeyStartTimeRange = _tmp_7
			    }
			    _tmpKey = SportsKeyEntity(_tmpKeyEventState, _tmpKeyStartTimeRange)
			    _item = SportEntity(_tmpId, _tmpKey, _tmpName, _tmpCode, _tmpDisplayOrder,
			        _tmpNumberOfEvents, _tmpExpiresIn)
			    _result.add(_item)
			  }
			  _result
			}
		}
	}

	public companion object {
		/**
		 * Returns no classes; this DAO creates its three converters in its own fields.
		 */
		public fun getRequiredConverters(): List<KClass<*>> = emptyList()
	}
}
