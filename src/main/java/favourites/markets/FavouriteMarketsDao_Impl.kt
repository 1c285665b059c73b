package favourites.markets

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.converters.ZonedDateTimeConverter
import java.time.ZonedDateTime
import javax.`annotation`.processing.Generated
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL", "CAST_NEVER_SUCCEEDS",
    ])
public class FavouriteMarketsDao_Impl(
    __db: RoomDatabase,
) : FavouriteMarketsDao() {
  private val __db: RoomDatabase

  private val __insertionAdapterOfFavouriteMarketEntity: EntityInsertAdapter<FavouriteMarketEntity>

  private val __converters: ZonedDateTimeConverter = ZonedDateTimeConverter()

  init {
    this.__db = __db
    this.__insertionAdapterOfFavouriteMarketEntity = object :
        EntityInsertAdapter<FavouriteMarketEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `favourite_markets` (`id`,`marketId`,`addedAt`) VALUES (nullif(?, 0),?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: FavouriteMarketEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.marketId)
        val _tmp: String? = __converters.format(entity.addedAt)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp)
        }
      }
    }
  }

  public override fun observeAll(): Flow<List<FavouriteMarketEntity>> {
    val _sql: String = "SELECT * FROM favourite_markets"
    return createFlow(__db, false, arrayOf("favourite_markets")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMarketId: Int = getColumnIndexOrThrow(_stmt, "marketId")
        val _columnIndexOfAddedAt: Int = getColumnIndexOrThrow(_stmt, "addedAt")
        val _result: MutableList<FavouriteMarketEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: FavouriteMarketEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpMarketId: String
          _tmpMarketId = _stmt.getText(_columnIndexOfMarketId)
          val _tmpAddedAt: ZonedDateTime
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfAddedAt)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfAddedAt)
          }
          val _tmp_1: ZonedDateTime? = __converters.parse(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
          } else {
            _tmpAddedAt = _tmp_1
          }
          _item = FavouriteMarketEntity(
            id = _tmpId,
            marketId = _tmpMarketId,
            addedAt = _tmpAddedAt,
          )
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun findByMarketId(marketId: String): FavouriteMarketEntity? {
    val _sql: String = "SELECT * FROM favourite_markets WHERE marketId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, marketId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMarketId: Int = getColumnIndexOrThrow(_stmt, "marketId")
        val _columnIndexOfAddedAt: Int = getColumnIndexOrThrow(_stmt, "addedAt")
        val _result: FavouriteMarketEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpMarketId: String
          _tmpMarketId = _stmt.getText(_columnIndexOfMarketId)
          val _tmpAddedAt: ZonedDateTime
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfAddedAt)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfAddedAt)
          }
          val _tmp_1: ZonedDateTime? = __converters.parse(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
          } else {
            _tmpAddedAt = _tmp_1
          }
          _result = FavouriteMarketEntity(
            id = _tmpId,
            marketId = _tmpMarketId,
            addedAt = _tmpAddedAt,
          )
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun delete(marketId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM favourite_markets WHERE marketId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, marketId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun insert(market: FavouriteMarketEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertionAdapterOfFavouriteMarketEntity.insert(_connection, market)
  }

  public override suspend fun `toggle`(entity: FavouriteMarketEntity): Unit = performInTransactionSuspending(__db,
      { super@FavouriteMarketsDao_Impl.toggle(entity) })

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
