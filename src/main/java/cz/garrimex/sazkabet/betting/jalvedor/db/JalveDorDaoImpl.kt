/*
 * Stores one BuildJalveDorResponse per BetType in the jalvedor table, as JSON text keyed by the
 * bet type's name. Each public method hands a Room connection to a private helper, and findById
 * and observeById share the same query code. convertBetType writes the enum as text and
 * stringToBetType reads it back. JSON conversion goes through a JalveDorJsonAdapter that the
 * database must supply, and that adapter is looked up only on first use.
 */
package cz.garrimex.sazkabet.betting.jalvedor.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import jalvedor.JalveDorEntity
import app.jalvedor.codec.JalveDorJsonAdapter
import cz.garrimex.sazkabet.mivorio.player.model.BetType
import cz.garrimex.sazkabet.mivorio.player.model.response.BuildJalveDorResponse
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class JalveDorDaoImpl(
  __db: RoomDatabase,
) : JalveDorDao() {
  private val database: RoomDatabase = __db

  /**
   * Fetched on the first bind or read, not at construction. If the database was built without this
   * converter, checkNotNull throws IllegalStateException at that point.
   */
  private val jalveDorConverter: JalveDorJsonAdapter by lazy {
    createJalveDorConverter(database)
  }

  private val insertionAdapter: EntityInsertAdapter<JalveDorEntity> = object :
      EntityInsertAdapter<JalveDorEntity>() {
    // The column order here is jalvedor then id, so bind puts the JSON at parameter 1 and the bet
    // type at parameter 2.
    override fun createQuery(): String = "INSERT OR REPLACE INTO `jalvedor` (`jalvedor`,`id`) VALUES (?,?)"

    override fun bind(statement: SQLiteStatement, entity: JalveDorEntity) {
      val _tmp: String? = jalveDorConverter.toJson(entity.jalveDor)
      if (_tmp == null) {
        statement.bindNull(1)
      } else {
        statement.bindText(1, _tmp)
      }
      statement.bindText(2, convertBetType(entity.id))
    }
  }

  /**
   * The when has no else, so adding a BetType constant stops this from compiling until a text is
   * chosen. stringToBetType must gain the same text, or reading that row throws.
   */
  private fun convertBetType(betType: BetType): String = when(betType) {
    BetType.AKO_OR_SINGLE -> "AKO_OR_SINGLE"
    BetType.COMBI -> "COMBI"
  }

  override suspend fun upsert(jalveDorEntity: JalveDorEntity): Unit = performSuspending(database, false,
      true, object : Function1<SQLiteConnection, Unit> {
    override fun invoke(_connection: SQLiteConnection) {
      upsertJalveDor(this@JalveDorDaoImpl, jalveDorEntity, _connection)
    }
  })

  override suspend fun deleteAll(): Unit = performSuspending(database, false, true,
      object : Function1<SQLiteConnection, Unit> {
    override fun invoke(_connection: SQLiteConnection) {
      executeStatement("DELETE FROM jalvedor", _connection)
    }
  })

  /**
   * Emits null while no slip of that type is stored. Any change to the jalvedor table re-runs the
   * query, even changes to rows of the other type.
   */
  override fun observeById(betType: BetType): Flow<JalveDorEntity?> = createFlow(database,
      false, arrayOf("jalvedor"), object :
      Function1<SQLiteConnection, JalveDorEntity?> {
    override fun invoke(_connection: SQLiteConnection): JalveDorEntity? {
      return queryJalveDorByIdFlow("SELECT * FROM jalvedor WHERE id = ? LIMIT 1", this@JalveDorDaoImpl,
          betType, _connection)
    }
  })

  override suspend fun findById(betType: BetType): JalveDorEntity? = performSuspending(database, true,
      false, object : Function1<SQLiteConnection, JalveDorEntity?> {
    override fun invoke(_connection: SQLiteConnection): JalveDorEntity? {
      return queryJalveDorById("SELECT * FROM jalvedor WHERE id = ? LIMIT 1", this@JalveDorDaoImpl,
          betType, _connection)
    }
  })

  /**
   * Inverse of convertBetType. Any other stored text, for example a lower-case name, fails the
   * read with IllegalArgumentException.
   */
  private fun stringToBetType(`value`: String): BetType = when {
    `value` == "AKO_OR_SINGLE" -> BetType.AKO_OR_SINGLE
    `value` == "COMBI" -> BetType.COMBI
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${value}")
  }

  public companion object {
    private fun createJalveDorConverter(database: RoomDatabase): JalveDorJsonAdapter =
        checkNotNull(database.getTypeConverter(JalveDorJsonAdapter::class))

    /**
     * Names the converter the database must be given, which createJalveDorConverter depends on.
     */
    public val requiredConverters: List<KClass<*>>
      get() = listOf(JalveDorJsonAdapter::class)
  }

  @Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
  private fun upsertJalveDor(
    `this`: JalveDorDaoImpl,
    jalveDorEntity: JalveDorEntity,
    _connection: SQLiteConnection,
  ) {
      // Uses insert rather than insertAndReturnId, so upsert gives back no row id.
      `this`.insertionAdapter.insert(_connection, jalveDorEntity)
  }

  @Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
  private fun executeStatement(sql: String, _connection: SQLiteConnection) {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
  }

  @Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
  private fun queryJalveDorById(
    sql: String,
    `this`: JalveDorDaoImpl,
    betType: BetType,
    _connection: SQLiteConnection,
  ): JalveDorEntity? {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      // The bet type is matched by the same text that the insert adapter writes to id.
      _stmt.bindText(_argIndex, `this`.convertBetType(betType))
      val _columnIndexOfJalveDor: Int = getColumnIndexOrThrow(_stmt, "jalvedor")
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _result: JalveDorEntity?
      if (_stmt.step()) {
        val _tmpJalveDor: BuildJalveDorResponse
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfJalveDor)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfJalveDor)
        }
        // A NULL jalvedor column, or a null from fromJson, fails the read with
        // IllegalStateException.
        _tmpJalveDor = `this`.jalveDorConverter.fromJson(_tmp)
            ?: error("Expected NON-NULL 'cz.garrimex.sazkabet.mivorio.player.model.response.BuildJalveDorResponse', but it was NULL.")
        val _tmpBetType: BetType
        // Text in id that stringToBetType does not know fails here with IllegalArgumentException.
        _tmpBetType = `this`.stringToBetType(_stmt.getText(_columnIndexOfId))
        _result = JalveDorEntity(_tmpJalveDor,_tmpBetType)
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Delegates to queryJalveDorById, so the flow and the one-shot lookup decode rows the same way.
   */
  @Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
  private fun queryJalveDorByIdFlow(
    sql: String,
    `this`: JalveDorDaoImpl,
    betType: BetType,
    _connection: SQLiteConnection,
  ): JalveDorEntity? = queryJalveDorById(sql, `this`, betType, _connection)
}
