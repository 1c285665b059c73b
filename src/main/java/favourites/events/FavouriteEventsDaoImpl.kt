/*
 * Implements the DAO on a RoomDatabase by preparing SQLite statements, binding arguments by
 * 1-based index and stepping them. Writes go through performSuspending in write mode inside a
 * transaction, and find runs read-only without one. observeIds re-queries whenever
 * favourite_events changes. toggle wraps the superclass logic in performInTransactionSuspending.
 */
package favourites.events

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

public class FavouriteEventsDaoImpl(
  private val __db: RoomDatabase,
) : FavouriteEventsDao() {
  /**
   * Shared by insertAll and insertArray; its INSERT OR REPLACE statement matches the DAO's REPLACE
   * strategy, so a duplicate id overwrites the existing row.
   */
  private val __insertionAdapter: EntityInsertAdapter<FavouriteEventEntity>
  init {
    this.__insertionAdapter = object : EntityInsertAdapter<FavouriteEventEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `favourite_events` (`id`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: FavouriteEventEntity) {
        // Index 1 is the single ? placeholder for the id column.
        statement.bindText(1, entity.id)
      }
    }
  }

  public override suspend fun delete(eventId: String): Unit = performSuspending(__db, false,
      true) { _connection ->
    val _sql: String = "DELETE FROM favourite_events WHERE ID = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, eventId)
      _stmt.step()
    }
  }

  public override suspend fun deleteAll(eventIds: List<String>): Unit = performSuspending(__db, false,
      true) { _connection ->
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM favourite_events WHERE ID in (")
    // Adds one placeholder per id: three ids give IN (?,?,?), which the loop below binds to
    // indexes 1, 2 and 3 in list order.
    appendPlaceholders(_stringBuilder, eventIds.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      for (_item: String in eventIds) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      _stmt.step()
    }
  }

  public override fun observeIds(): Flow<List<String>> {
    val _sql: String = "SELECT id FROM favourite_events"
    // The array lists the tables whose invalidation re-runs the query and emits a fresh id list.
    return createFlow(__db, false, arrayOf("favourite_events")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        buildList {
          while (_stmt.step()) {
            add(_stmt.getText(0))
          }
        }
      }
    }
  }

  public override suspend fun find(eventId: String): FavouriteEventEntity? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM favourite_events WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, eventId)
      // The column is looked up by name, so this throws if the result has no id column.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _result: FavouriteEventEntity?
      if (_stmt.step()) {
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        _result = FavouriteEventEntity(_tmpId)
      } else {
        _result = null
      }
      _result
    }
  }

  public override suspend fun insertAll(events: List<FavouriteEventEntity>): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertionAdapter.insert(_connection, events)
  }

  public override suspend fun insertArray(event: Array<FavouriteEventEntity>): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertionAdapter.insert(_connection, event)
  }

  public override suspend fun toggle(entity: FavouriteEventEntity): Boolean = performInTransactionSuspending(__db) {
    // Runs the inherited toggle inside one transaction, so its lookup and write commit together.
    super@FavouriteEventsDaoImpl.toggle(entity)
  }

  public companion object {
    /**
     * Empty because the entity needs no type converters.
     */
    public val requiredConverters: List<KClass<*>> = emptyList()
  }
}
