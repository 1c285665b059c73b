/*
 * Implements the favourite_leagues DAO with prepared SQLite statements on a RoomDatabase. Each
 * public method hands a private overload a connection from a Room helper, and the overload
 * prepares, binds, steps and closes the statement. toggle reuses the abstract class logic, so its
 * lookup and write go through these overrides inside one transaction.
 */
package providers.primary

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

public class FavouriteLeaguesDaoImpl(
  private val __db: RoomDatabase,
) : FavouriteLeaguesDao() {
  /**
   * Built once in init and reused for every insert; its SQL replaces any existing row with the
   * same id, so inserting a favourite twice leaves one row.
   */
  private val insertAdapter: EntityInsertAdapter<FavouriteLeagueEntity>
  init {
    this.insertAdapter = object : EntityInsertAdapter<FavouriteLeagueEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `favourite_leagues` (`id`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: FavouriteLeagueEntity) {
        statement.bindText(1, entity.id)
      }
    }
  }

  public override suspend fun deleteLeague(leagueId: String) {
    // The flags mark a write run inside a transaction; findLeague passes the reverse pair for a
    // read.
    performSuspending(__db, false, true) { _connection ->
      deleteLeague(_connection, leagueId)
      return@performSuspending Unit
    }
  }

  public override suspend fun insertLeague(event: FavouriteLeagueEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    insertLeague(_connection, event)
    return@performSuspending Unit
  }

  public override fun observeLeagueIds(): Flow<List<String>> {
    val _sql: String = "SELECT id FROM favourite_leagues"
    // Room watches the listed table, so any insert or delete there makes the Flow emit a fresh id
    // list.
    return createFlow(__db, false, arrayOf("favourite_leagues")) { _connection ->
      observeLeagueIds(_connection, _sql)
    }
  }

  public override suspend fun findLeague(leagueId: String): FavouriteLeagueEntity? {
    val _sql: String = "SELECT * FROM favourite_leagues WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      findLeague(_connection, _sql, leagueId)
    }
  }

  // Runs the base lookup, insert and delete in one transaction
  public override suspend fun toggle(entity: FavouriteLeagueEntity): Boolean =
      performInTransactionSuspending(__db) { super@FavouriteLeaguesDaoImpl.toggle(entity) }

  private fun deleteLeague(_connection: SQLiteConnection, id: String) {
    val _sql: String = "DELETE FROM favourite_leagues WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    }
  }

  private fun observeLeagueIds(_connection: SQLiteConnection, _sql: String): List<String> {
    _connection.prepare(_sql).use { _stmt ->
      val _result: MutableList<String> = mutableListOf()
      while (_stmt.step()) {
        val _item: String
        // Column 0 is id because the query selects only that column.
        _item = _stmt.getText(0)
        _result.add(_item)
      }
      return _result
    }
  }

  private fun findLeague(
    _connection: SQLiteConnection,
    _sql: String,
    leagueId: String,
  ): FavouriteLeagueEntity? {
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, leagueId)
      // Throws if the result lacks an id column rather than reading a wrong index.
      val _columnIndexOfLeagueId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _result: FavouriteLeagueEntity?
      if (_stmt.step()) {
        val _tmpLeagueId: String
        _tmpLeagueId = _stmt.getText(_columnIndexOfLeagueId)
        _result = FavouriteLeagueEntity(_tmpLeagueId)
      } else {
        _result = null
      }
      return _result
    }
  }

  private fun insertLeague(_connection: SQLiteConnection, event: FavouriteLeagueEntity) {
    insertAdapter.insert(_connection, event)
  }

  public companion object {
    /**
     * Empty because the only column is a plain String needing no type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
