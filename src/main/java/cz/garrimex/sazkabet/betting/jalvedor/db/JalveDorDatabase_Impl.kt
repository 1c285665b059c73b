/*
 * Opens, creates and checks the SQLite database behind the abstract JalveDorDatabase, and hands
 * out one DAO instance per property. On first install the open delegate creates four tables and
 * records an identity hash in room_master_table. On later opens it compares each table's real
 * layout with the expected one and rejects the database at the first mismatch. The same four table
 * names appear in createAllTables, dropAllTables, onValidateSchema, the invalidation tracker and
 * clearAllTables, so a schema change has to update all five in step.
 */
package cz.garrimex.sazkabet.betting.jalvedor.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import stake.data.StakeDao
import kotlin.reflect.KClass

class JalveDorDatabase_Impl : JalveDorDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first reads still build only one DAO, and
   * it is bound to this database through `this`.
   */
  private val _groupDao: Lazy<OutcomeDao2> = lazy {
    JalveDorOutcomesDao_Impl(this)
  }

  private val _outcomeDao: Lazy<OutcomeDao> = lazy {
    JalveDorCombinatorGroupsDaoImpl(this)
  }

  private val _combinatorDao: Lazy<StakeDao> = lazy {
    CombinatorStakeDao(this)
  }

  private val _jalveDorDao: Lazy<JalveDorDao> = lazy {
    JalveDorDaoImpl(this)
  }

  /**
   * Schema version is 1, and the first hash string has to equal the identity hash that
   * createAllTables writes into room_master_table.
   */
  override fun createOpenDelegate(): RoomOpenDelegate = object : RoomOpenDelegate(1,
      "c5c0c25d432f5bb2d3a24133e025996f", "18e63bcf3cc83a7696756ae4c865b6bf") {
    override fun createAllTables(connection: SQLiteConnection) {
      // combinator_group_id is a plain integer with no foreign key to combinator_groups, so the
      // link between an outcome and its group lives only in the stored value.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `outcomes` (`id` TEXT NOT NULL, `event_id` TEXT NOT NULL, `numerator` INTEGER NOT NULL, `denominator` INTEGER NOT NULL, `active` INTEGER NOT NULL, `combinator_group_id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
      connection.execSQL("CREATE TABLE IF NOT EXISTS `jalvedor` (`jalvedor` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))")
      // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row, and `group` is backquoted
      // because GROUP is an SQL keyword.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `combinator_groups` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `group` TEXT NOT NULL, `total_odds` TEXT NOT NULL)")
      connection.execSQL("CREATE TABLE IF NOT EXISTS `combinator_stakes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `value` TEXT NOT NULL)")
      connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
      // INSERT OR REPLACE keeps a single row with id 42, so recreating the tables overwrites the
      // stored hash instead of adding a second one.
      connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c5c0c25d432f5bb2d3a24133e025996f')")
    }

    // room_master_table is left in place, and only the four entity tables are dropped.
    override fun dropAllTables(connection: SQLiteConnection) {
      connection.execSQL("DROP TABLE IF EXISTS `outcomes`")
      connection.execSQL("DROP TABLE IF EXISTS `jalvedor`")
      connection.execSQL("DROP TABLE IF EXISTS `combinator_groups`")
      connection.execSQL("DROP TABLE IF EXISTS `combinator_stakes`")
    }

    // Removes any full-text-search sync triggers before a migration runs, even though none of the
    // four tables is a full-text table.
    override fun onPreMigrate(connection: SQLiteConnection) {
      dropFtsSyncTriggers(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
      // Prepares change tracking on the newly opened connection, so observers hear about writes to
      // the four tracked tables.
      internalInitInvalidationTracker(connection)
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    // Each block builds the expected TableInfo, reads the real one and compares them, checking
    // outcomes, jalvedor, combinator_groups and combinator_stakes in that order. The Column
    // arguments are name, type, not-null, primary-key position and default value.
    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
      val _columnsOutcomes: MutableMap<String, TableInfo.Column> = mutableMapOf()
      // A primary-key position of 1 marks id as the first and only key column, while 0 on the
      // other columns keeps them out of the key.
      _columnsOutcomes.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsOutcomes.put("event_id", TableInfo.Column("event_id", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsOutcomes.put("numerator", TableInfo.Column("numerator", "INTEGER", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsOutcomes.put("denominator", TableInfo.Column("denominator", "INTEGER", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsOutcomes.put("active", TableInfo.Column("active", "INTEGER", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsOutcomes.put("combinator_group_id", TableInfo.Column("combinator_group_id", "INTEGER",
          true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      val _foreignKeysOutcomes: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      val _indicesOutcomes: MutableSet<TableInfo.Index> = mutableSetOf()
      val _infoOutcomes: TableInfo = TableInfo("outcomes", _columnsOutcomes, _foreignKeysOutcomes,
          _indicesOutcomes)
      // Reads the columns, foreign keys and indices that actually exist on disk for this table,
      // for comparison with the expected layout.
      val _existingOutcomes: TableInfo = read(connection, "outcomes")
      if (!_infoOutcomes.equals(_existingOutcomes)) {
        // The message shows both the Expected and the Found TableInfo, so a failed open shows
        // which column or key is different.
        return RoomOpenDelegate.ValidationResult(false, """
              |outcomes(cz.garrimex.sazkabet.betting.jalvedor.db.entity.OutcomeEntity).
              | Expected:
              |""".trimMargin() + _infoOutcomes + """
              |
              | Found:
              |""".trimMargin() + _existingOutcomes)
      }
      val _columnsJalvedor: MutableMap<String, TableInfo.Column> = mutableMapOf()
      _columnsJalvedor.put("jalvedor", TableInfo.Column("jalvedor", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsJalvedor.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
          TableInfo.CREATED_FROM_ENTITY))
      val _foreignKeysJalvedor: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      val _indicesJalvedor: MutableSet<TableInfo.Index> = mutableSetOf()
      val _infoJalvedor: TableInfo = TableInfo("jalvedor", _columnsJalvedor, _foreignKeysJalvedor,
          _indicesJalvedor)
      val _existingJalvedor: TableInfo = read(connection, "jalvedor")
      if (!_infoJalvedor.equals(_existingJalvedor)) {
        return RoomOpenDelegate.ValidationResult(false, """
              |jalvedor(cz.garrimex.sazkabet.betting.jalvedor.db.entity.JalveDorEntity).
              | Expected:
              |""".trimMargin() + _infoJalvedor + """
              |
              | Found:
              |""".trimMargin() + _existingJalvedor)
      }
      val _columnsCombinatorGroups: MutableMap<String, TableInfo.Column> = mutableMapOf()
      _columnsCombinatorGroups.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsCombinatorGroups.put("group", TableInfo.Column("group", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsCombinatorGroups.put("total_odds", TableInfo.Column("total_odds", "TEXT", true, 0,
          null, TableInfo.CREATED_FROM_ENTITY))
      val _foreignKeysCombinatorGroups: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      val _indicesCombinatorGroups: MutableSet<TableInfo.Index> = mutableSetOf()
      val _infoCombinatorGroups: TableInfo = TableInfo("combinator_groups",
          _columnsCombinatorGroups, _foreignKeysCombinatorGroups, _indicesCombinatorGroups)
      val _existingCombinatorGroups: TableInfo = read(connection, "combinator_groups")
      if (!_infoCombinatorGroups.equals(_existingCombinatorGroups)) {
        return RoomOpenDelegate.ValidationResult(false, """
              |combinator_groups(cz.garrimex.sazkabet.betting.jalvedor.db.entity.CombinatorGroupEntity).
              | Expected:
              |""".trimMargin() + _infoCombinatorGroups + """
              |
              | Found:
              |""".trimMargin() + _existingCombinatorGroups)
      }
      val _columnsCombinatorStakes: MutableMap<String, TableInfo.Column> = mutableMapOf()
      _columnsCombinatorStakes.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsCombinatorStakes.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsCombinatorStakes.put("value", TableInfo.Column("value", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      val _foreignKeysCombinatorStakes: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      val _indicesCombinatorStakes: MutableSet<TableInfo.Index> = mutableSetOf()
      val _infoCombinatorStakes: TableInfo = TableInfo("combinator_stakes",
          _columnsCombinatorStakes, _foreignKeysCombinatorStakes, _indicesCombinatorStakes)
      val _existingCombinatorStakes: TableInfo = read(connection, "combinator_stakes")
      if (!_infoCombinatorStakes.equals(_existingCombinatorStakes)) {
        return RoomOpenDelegate.ValidationResult(false, """
              |combinator_stakes(cz.garrimex.sazkabet.betting.jalvedor.db.entity.CombinatorStakeEntity).
              | Expected:
              |""".trimMargin() + _infoCombinatorStakes + """
              |
              | Found:
              |""".trimMargin() + _existingCombinatorStakes)
      }
      // Reached only when all four tables matched, and a null message signals success.
      return RoomOpenDelegate.ValidationResult(true, null)
    }
  }

  /**
   * Empty shadow-table and view maps mean that only these four base tables are watched for
   * changes.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, shadowTablesMap, viewTables, "outcomes", "jalvedor",
        "combinator_groups", "combinator_stakes")
  }

  override fun clearAllTables() {
    // Empties all four tables, with false as the foreign-key flag, which agrees with the empty
    // foreign-key sets used in validation.
    super.performClear(false, "outcomes", "jalvedor", "combinator_groups", "combinator_stakes")
  }

  /**
   * Keys are the abstract DAO types, and each value is the list of converter classes that its
   * implementation reports it needs.
   */
  override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(OutcomeDao2::class, JalveDorOutcomesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(OutcomeDao::class,
        JalveDorCombinatorGroupsDaoImpl.Companion.getRequiredConverters())
    _typeConvertersMap.put(StakeDao::class, CombinatorStakeDao.requiredConverters)
    _typeConvertersMap.put(JalveDorDao::class, JalveDorDaoImpl.requiredConverters)
    return _typeConvertersMap
  }

  /**
   * Returns an empty set, so no automatic-migration specs are expected.
   */
  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  override
      /**
       * Returns an empty list, so moving past version 1 relies on migrations supplied elsewhere.
       */
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each getter reads its lazy field, so repeated reads return the same DAO instance.
   */
  override val groupDao: OutcomeDao2
    get() = _groupDao.value

  override val outcomeDao: OutcomeDao
    get() = _outcomeDao.value

  override val combinatorDao: StakeDao
    get() = _combinatorDao.value

  override val jalveDorDao: JalveDorDao
    get() = _jalveDorDao.value
}
