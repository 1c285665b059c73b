/*
 * Stores and reads the per-bet paging keys in bets_remote_keys. Writes use a prebuilt insert
 * adapter or a prepared DELETE, each inside a write transaction. Reads are either a one-shot
 * lookup by betId or a Flow that re-queries the whole table whenever the table changes. betType
 * passes through EnumKeyConverter in both directions, so toRaw and fromRaw must agree on the
 * stored text.
 */
package cz.garrimex.sazkabet.betting.evtavio.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.bet2.BetStatus
import app.convert.EnumKeyConverter
import betting.evtavio.data.BetRemoteKeyStore
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import paging.BetsRemoteKey

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName"])
public class RoomBetsRemoteKeyDao(
  roomDatabase: RoomDatabase,
) : BetRemoteKeyStore {
  private val __db: RoomDatabase

  private val __insertionAdapterOfBetsRemoteKey: EntityInsertAdapter<BetsRemoteKey>
  init {
    this.__db = roomDatabase
    // INSERT OR REPLACE makes a second key for the same (betId, betType) overwrite the first
    // instead of failing.
    this.__insertionAdapterOfBetsRemoteKey = object : EntityInsertAdapter<BetsRemoteKey>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `bets_remote_keys` (`betId`,`betType`,`nextKey`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: BetsRemoteKey) {
        statement.bindText(1, entity.betId)
        // Stored as the converter's raw text, which fromRaw must map back when rows are read.
        statement.bindText(2, EnumKeyConverter.toRaw(entity.betType))
        val _tmpNextKey: String? = entity.nextKey
        if (_tmpNextKey == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpNextKey)
        }
      }
    }
  }

  /**
   * Runs as a write inside one transaction, so either the whole list is stored or, if the insert
   * throws, none of it is.
   */
  public override suspend fun insertRemoteKeys(remoteKey: List<BetsRemoteKey>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertionAdapterOfBetsRemoteKey.insert(_connection, remoteKey)
  }

  /**
   * Removes every key whose stored betType matches the given status and leaves rows of other
   * statuses untouched.
   */
  public override suspend fun deleteByBetType(betType: BetStatus) {
    val _sql: String = "DELETE FROM bets_remote_keys WHERE betType=?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, EnumKeyConverter.toRaw(betType))
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeRemoteKeys(): Flow<List<BetsRemoteKey>> {
    val _sql: String = "SELECT * FROM bets_remote_keys"
    // Emits the full table on collection and again after each committed change to
    // bets_remote_keys. An empty table gives an empty list.
    return createFlow(__db, false, arrayOf("bets_remote_keys")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfBetId: Int = getColumnIndexOrThrow(_stmt, "betId")
        val _columnIndexOfBetType: Int = getColumnIndexOrThrow(_stmt, "betType")
        val _columnIndexOfNextKey: Int = getColumnIndexOrThrow(_stmt, "nextKey")
        val _result: MutableList<BetsRemoteKey> = mutableListOf()
        while (_stmt.step()) {
          val _item: BetsRemoteKey
          val _tmpBetId: String
          _tmpBetId = _stmt.getText(_columnIndexOfBetId)
          val _tmpBetType: BetStatus
          val _tmp: kotlin.String
          _tmp = _stmt.getText(_columnIndexOfBetType)
          _tmpBetType = EnumKeyConverter.fromRaw(_tmp)
          val _tmpNextKey: String?
          if (_stmt.isNull(_columnIndexOfNextKey)) {
            _tmpNextKey = null
          } else {
            _tmpNextKey = _stmt.getText(_columnIndexOfNextKey)
          }
          _item = BetsRemoteKey(_tmpBetId,_tmpBetType,_tmpNextKey)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getRemoteKey(betId: String): BetsRemoteKey? {
    val _sql: String = "SELECT * FROM bets_remote_keys WHERE betId = ?"
    // Read-only and outside a transaction. The filter uses betId alone while the key is (betId,
    // betType), so only the first row SQLite returns is mapped, and no match gives null.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, betId)
        val _columnIndexOfBetId: Int = getColumnIndexOrThrow(_stmt, "betId")
        val _columnIndexOfBetType: Int = getColumnIndexOrThrow(_stmt, "betType")
        val _columnIndexOfNextKey: Int = getColumnIndexOrThrow(_stmt, "nextKey")
        val _result: BetsRemoteKey?
        if (_stmt.step()) {
          val _tmpBetId: String
          _tmpBetId = _stmt.getText(_columnIndexOfBetId)
          val _tmpBetType: BetStatus
          val _tmp: kotlin.String
          _tmp = _stmt.getText(_columnIndexOfBetType)
          _tmpBetType = EnumKeyConverter.fromRaw(_tmp)
          val _tmpNextKey: String?
          if (_stmt.isNull(_columnIndexOfNextKey)) {
            _tmpNextKey = null
          } else {
            _tmpNextKey = _stmt.getText(_columnIndexOfNextKey)
          }
          _result = BetsRemoteKey(_tmpBetId,_tmpBetType,_tmpNextKey)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The database's converter map lists this empty result for the remote-key store.
     */
    public fun noTypeConverters(): List<KClass<*>> = emptyList()
  }
}
