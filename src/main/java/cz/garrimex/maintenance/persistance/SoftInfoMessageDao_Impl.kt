/*
 * Implements the soft info message DAO with Room over the soft_info_message table. Each method
 * runs its work through performSuspending on the shared RoomDatabase: writes pass (false, true)
 * and the one read passes (true, false), giving a read-only flag and a transaction flag. Each
 * query prepares one statement on the given connection, binds arguments by 1-based position, steps
 * it, and closes it in finally, so the statement is released even when binding or reading throws.
 * Inserts go through SoftInfoMessageInsertionAdapter, while the reads, updates and deletes select
 * rows by apiId rather than by the primary key id.
 */
package cz.garrimex.maintenance.persistance

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.room.util.getColumnIndexOrThrow
import app.softinfo.SoftInfoMessageDao
import app.softinfo.SoftInfoMessageEntity
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION"])
public class SoftInfoMessageDao_Impl(
  __db: RoomDatabase,
) : SoftInfoMessageDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused for every insert; its SQL is INSERT OR REPLACE, so an entity
   * whose id already exists overwrites that row.
   */
  private val __insertAdapterOfSoftInfoMessageEntity: EntityInsertAdapter<SoftInfoMessageEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfSoftInfoMessageEntity = SoftInfoMessageInsertionAdapter()
  }

  public override suspend fun insertAll(entities: Array<SoftInfoMessageEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSoftInfoMessageEntity.insert(_connection, entities)
  }

  /**
   * apiId is not the primary key and has no unique index, so several rows can match; LIMIT 1
   * returns one of them, and with no ORDER BY, SQL does not fix which one.
   */
  public override suspend fun getByApiId(apiId: String): SoftInfoMessageEntity? =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM soft_info_message WHERE apiId = ? LIMIT 1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, apiId)
      // Columns are found by name, so their order in SELECT * does not matter, but a missing
      // column throws before any row is read.
      val _columnIndexOfApiId: Int = getColumnIndexOrThrow(_stmt, "apiId")
      val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
      val _columnIndexOfFrequency: Int = getColumnIndexOrThrow(_stmt, "frequency")
      // The seen_counter column fills the entity's fourth constructor argument, which the insert
      // adapter reads back as fetchCounter.
      val _columnIndexOfFetchCounter: Int = getColumnIndexOrThrow(_stmt, "seen_counter")
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _result: SoftInfoMessageEntity?
      if (_stmt.step()) {
        val _tmpApiId: String
        _tmpApiId = _stmt.getText(_columnIndexOfApiId)
        val _tmpText: String
        _tmpText = _stmt.getText(_columnIndexOfText)
        val _tmpFrequency: Int
        // INTEGER columns are read as Long and narrowed with toInt(), matching the entity's Int
        // fields.
        _tmpFrequency = _stmt.getLong(_columnIndexOfFrequency).toInt()
        val _tmpFetchCounter: Int
        _tmpFetchCounter = _stmt.getLong(_columnIndexOfFetchCounter).toInt()
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        _result = SoftInfoMessageEntity(_tmpApiId,_tmpText,_tmpFrequency,_tmpFetchCounter,_tmpId)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * The increment happens inside SQL, so no read-modify-write is needed; every row with that apiId
   * is bumped, and an unknown apiId changes nothing.
   */
  public override suspend fun incrementSeenCounter(apiId: String): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE soft_info_message SET seen_counter = seen_counter + 1 WHERE apiId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, apiId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Only text and frequency change; seen_counter and id keep their values, and all rows sharing
   * the apiId get the same update.
   */
  public override suspend fun updateMessage(
    apiId: String,
    text: String,
    frequency: Int,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE soft_info_message SET text = ?, frequency = ? WHERE apiId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Binding positions follow the placeholders in order: text is 1, frequency is 2, apiId is 3.
      _stmt.bindText(_argIndex, text)
      _argIndex = 2
      _stmt.bindLong(_argIndex, frequency.toLong())
      _argIndex = 3
      _stmt.bindText(_argIndex, apiId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * This deletes every row with that apiId. An unknown apiId changes nothing and raises no error.
   */
  public override suspend fun deleteByApiId(apiId: String): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM soft_info_message WHERE apiId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.bindText(1, apiId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * The database's getRequiredTypeConverterClasses reports this list for the DAO; it is empty
   * because every column is plain TEXT or INTEGER.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
