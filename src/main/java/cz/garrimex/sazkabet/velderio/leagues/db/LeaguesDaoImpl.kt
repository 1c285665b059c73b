/*
 * Stores leagues in the Room table `leagues`, grouped by a key of sport id plus start-time range,
 * and reads them back as a live list. Writes go through one insert adapter that flattens each
 * LeagueEntity into nine columns, while the delete and query methods address a key through the
 * same TimeFilterMapper.keyOf string the adapter writes. The three converters are built once in
 * init and shared by writing and reading, so text written by one must parse back through its pair
 * on read. reinsert runs the interface's own body inside one transaction on this database.
 */
package cz.garrimex.sazkabet.velderio.leagues.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.converters.DateTimeConverter
import java.time.LocalDateTime
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import league.LeagueEntity
import league.LeaguesKeyEntity
import league.ListConverter
import app.velderio.shared.TimeFilterMapper
import app.galnetix.StartTimeRange

public class LeaguesDaoImpl(
  database: RoomDatabase
) : LeaguesDao {
  /**
   * Every operation below opens its connection through this database.
   */
  private val __db: RoomDatabase

  /**
   * Joins drilldownNames into one text column on write and splits it back on read; a null from
   * splitToList ends the observing flow.
   */
  private val __listConverter: ListConverter

  /**
   * Formats expiresIn to text on write and parses it back on read; a null from parse ends the
   * observing flow.
   */
  private val __dateTimeConverter: DateTimeConverter

  /**
   * keyOf turns a StartTimeRange into the stored key text and fromKey reverses it; both directions
   * must agree or rows become unreachable.
   */
  private val __timeFilterMapper: TimeFilterMapper

  private val __insertAdapter: EntityInsertAdapter<LeagueEntity>

  init {
    __db = database
    __listConverter = ListConverter()
    __dateTimeConverter = DateTimeConverter()
    __timeFilterMapper = TimeFilterMapper()
    // INSERT OR REPLACE makes a row that conflicts with an existing one on a unique constraint
    // overwrite it rather than fail the batch.
    __insertAdapter = object : EntityInsertAdapter<LeagueEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `leagues` (`id`,`name`,`country_name`,`display_order`,`number_of_events`,`drilldown_names`,`expires_in`,`key_sport_id`,`key_start_time_range`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Bind positions 1 to 9 follow the column order in createQuery, so adding or reordering a
      // column means changing both together.
      protected override fun bind(statement: SQLiteStatement, entity: LeagueEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        val _tmpCountryName: String? = entity.countryName
        if (_tmpCountryName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpCountryName)
        }
        statement.bindLong(4, entity.displayOrder)
        val _tmpNumberOfEvents: Int? = entity.numberOfEvents
        if (_tmpNumberOfEvents == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpNumberOfEvents.toLong())
        }
        // Null output from the converter is stored as SQL NULL, but reading such a row back fails
        // unless splitToList turns null into a list.
        val _tmp: String? = __listConverter.joinToString(entity.drilldownNames)
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmp)
        }
        val _tmp_1: String? = __dateTimeConverter.format(entity.expiresIn)
        if (_tmp_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp_1)
        }
        // The key is flattened into key_sport_id and key_start_time_range. The StartTimeRange is stored as
        // the string from keyOf, so every query on this column must bind through keyOf as well.
        val _tmpKey: LeaguesKeyEntity = entity.key
        statement.bindText(8, _tmpKey.sportId)
        val _tmp_2: String? = __timeFilterMapper.keyOf(_tmpKey.startTimeRange)
        if (_tmp_2 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmp_2)
        }
      }
    }
  }

  public override suspend fun insertLeagues(sports: List<LeagueEntity>): Unit {
    // Runs on a writable connection inside a transaction, so the whole list is written as one
    // unit.
    performSuspending(__db, false, true) { _connection ->
      __insertAdapter.insert(_connection, sports)
    }
  }

  /**
   * Removes every row for every sport and time range, unlike deleteLeaguesKey.
   */
  public override suspend fun clearLeagues(): Unit {
    val _sql: String = "DELETE FROM leagues"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes only the rows whose flattened key matches both the sport id and the mapped time range.
   */
  public override suspend fun deleteLeaguesKey(sportId: String, startTimeRange: StartTimeRange): Unit {
    val _sql: String = "DELETE FROM leagues WHERE key_sport_id=? AND key_start_time_range =?"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, sportId)
        _argIndex = 2
        // Binds through the same keyOf mapping used on insert; any other string form of the StartTimeRange
        // would match no rows.
        val _tmp: String? = __timeFilterMapper.keyOf(startTimeRange)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        // A DELETE produces no result rows, so a single step executes it.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeLeagues(sportId: String, startTimeRange: StartTimeRange): Flow<List<LeagueEntity>> {
    val _sql: String = "SELECT * FROM leagues WHERE key_sport_id=? AND key_start_time_range =?"
    // The flow re-runs this query and emits a fresh list whenever the `leagues` table is changed
    // through this database, including by the inserts and deletes above.
    return createFlow(__db, false, arrayOf("leagues")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, sportId)
        _argIndex = 2
        val _tmp: String? = __timeFilterMapper.keyOf(startTimeRange)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        // SELECT * gives no fixed column order, so each index is looked up by name once, before
        // the row loop; a missing column throws here.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCountryName: Int = getColumnIndexOrThrow(_stmt, "country_name")
        val _columnIndexOfDisplayOrder: Int = getColumnIndexOrThrow(_stmt, "display_order")
        val _columnIndexOfNumberOfEvents: Int = getColumnIndexOrThrow(_stmt, "number_of_events")
        val _columnIndexOfDrilldownNames: Int = getColumnIndexOrThrow(_stmt, "drilldown_names")
        val _columnIndexOfExpiresIn: Int = getColumnIndexOrThrow(_stmt, "expires_in")
        val _columnIndexOfSportId: Int = getColumnIndexOrThrow(_stmt, "key_sport_id")
        val _columnIndexOfStartTimeRange: Int = getColumnIndexOrThrow(_stmt, "key_start_time_range")
        val _result: MutableList<LeagueEntity> = mutableListOf<LeagueEntity>()
        // Each step advances one matching row; an empty match yields an empty list rather than no
        // emission.
        while (_stmt.step()) {
          val _item: LeagueEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCountryName: String?
          if (_stmt.isNull(_columnIndexOfCountryName)) {
            _tmpCountryName = null
          } else {
            _tmpCountryName = _stmt.getText(_columnIndexOfCountryName)
          }
          val _tmpDisplayOrder: Long
          _tmpDisplayOrder = _stmt.getLong(_columnIndexOfDisplayOrder)
          val _tmpNumberOfEvents: Int?
          if (_stmt.isNull(_columnIndexOfNumberOfEvents)) {
            _tmpNumberOfEvents = null
          } else {
            // SQLite integers are read as Long and narrowed, so a stored value outside the Int
            // range would wrap.
            _tmpNumberOfEvents = _stmt.getLong(_columnIndexOfNumberOfEvents).toInt()
          }
          val _tmpDrilldownNames: List<String>
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfDrilldownNames)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDrilldownNames)
          }
          // A NULL column reaches the converter as null; only a null result from the converter,
          // not the NULL column itself, triggers the error below.
          val _tmp_2: List<String>? = __listConverter.splitToList(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
          } else {
            _tmpDrilldownNames = _tmp_2
          }
          val _tmpExpiresIn: LocalDateTime
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfExpiresIn)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfExpiresIn)
          }
          // Same rule as drilldown_names: a stored NULL is fine only if parse maps it to a
          // non-null LocalDateTime, otherwise the error ends the flow.
          val _tmp_4: LocalDateTime? = __dateTimeConverter.parse(_tmp_3)
          if (_tmp_4 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpExpiresIn = _tmp_4
          }
          val _tmpKeySportId: String
          _tmpKeySportId = _stmt.getText(_columnIndexOfSportId)
          val _tmpKeyStartTimeRange: StartTimeRange
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfStartTimeRange)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfStartTimeRange)
          }
          // A stored key that fromKey cannot map back to a StartTimeRange fails the same way, ending the
          // whole flow rather than skipping the row.
          val _tmp_6: StartTimeRange? = __timeFilterMapper.fromKey(_tmp_5)
          if (_tmp_6 == null) {
            error("Expected NON-NULL 'app.galnetix.StartTimeRange', but it was NULL.")
          } else {
            _tmpKeyStartTimeRange = _tmp_6
          }
          // Rebuilds the key object from its two flattened columns, mirroring positions 8 and 9 in
          // the insert binding.
          val _tmpKey: LeaguesKeyEntity = LeaguesKeyEntity(_tmpKeySportId, _tmpKeyStartTimeRange)
          _item = LeagueEntity(_tmpId,_tmpKey,_tmpName,_tmpCountryName,_tmpDisplayOrder,_tmpNumberOfEvents,_tmpDrilldownNames,_tmpExpiresIn)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun reinsert(
    leagues: List<LeagueEntity>,
    sportId: String,
    startTimeRange: StartTimeRange
  ): Unit {
    // Runs the interface's default implementation inside a single transaction
    performInTransactionSuspending(__db) {
      super@LeaguesDaoImpl.reinsert(leagues, sportId, startTimeRange)
    }
  }

  public companion object {
    /**
     * The converters are created inside this class, so nothing has to be supplied from outside.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
