/*
 * Implements SportOrderDatabase on Room's open-delegate model for two tables with the same
 * columns, sport_order and sport_order_tmp. When the database opens, the delegate creates the
 * tables, stores the identity hash and checks each table's live schema against the expected
 * TableInfo, and it fails with an expected/found message on any mismatch. Both DAOs are built
 * lazily against this instance. The invalidation tracker watches both tables, so observing queries
 * re-run after writes. No migrations or auto-migrations are declared.
 */
package cz.garrimex.sazkabet.velderio.zalvobex.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress(names = ["CLASS_NAME_INCORRECT", "ktlint:standard:class-naming"])
public class SportOrderDatabase_Impl : SportOrderDatabase() {
  /**
   * Built on the first getSportOrderDao call and reused after that; lazy's default mode
   * synchronizes that first build across threads.
   */
  private val _sportOrderDao: Lazy<SportOrderDao> = lazy {
    SportOrderDaoImpl(this)
  }

  private val _sportOrderTmpDao: Lazy<SportOrderTmpDao> = lazy {
    SportOrderTmpDaoImpl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument is the schema version, 1; the two hashes are what Room compares against
    // the stored identity.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "9f3acbdf8529cb98bd47087ab0925229",
        "56e634ba86ad3b1bc4be038ac3306218") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // id is the text primary key, order is an integer position and added_by is text; all three
        // columns are NOT NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `sport_order` (`id` TEXT NOT NULL, `order` INTEGER NOT NULL, `added_by` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // sport_order_tmp repeats the sport_order columns exactly.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `sport_order_tmp` (`id` TEXT NOT NULL, `order` INTEGER NOT NULL, `added_by` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The row written here holds the identity hash that Room checks on later opens to detect a
        // schema that no longer matches.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9f3acbdf8529cb98bd47087ab0925229')")
      }

      // Only the two entity tables are dropped; room_master_table stays in place.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `sport_order`")
        connection.execSQL("DROP TABLE IF EXISTS `sport_order_tmp`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // The tracker is started on every open so that writes to the tracked tables reach
        // observers.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection): Unit = dropFtsSyncTriggers(connection)

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsSportOrder: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Argument order is name, type, notNull, primary-key position, default and origin; only id
        // has position 1, and 0 marks a column outside the key.
        _columnsSportOrder.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSportOrder.put("order", TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSportOrder.put("added_by", TableInfo.Column("added_by", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSportOrder: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSportOrder: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSportOrder: TableInfo = TableInfo("sport_order", _columnsSportOrder, _foreignKeysSportOrder, _indicesSportOrder)
        // The live table is read and compared as a whole, so any difference in columns, foreign
        // keys or indices fails validation.
        val _existingSportOrder: TableInfo = read(connection, "sport_order")
        if (!_infoSportOrder.equals(_existingSportOrder)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |sport_order(cz.garrimex.sazkabet.velderio.zalvobex.db.entity.BelbeVexEntity).
              | Expected:
              |""".trimMargin() + _infoSportOrder + """
              |
              | Found:
              |""".trimMargin() + _existingSportOrder)
        }
        // This check runs only when sport_order passed, so at most one mismatch is reported per
        // open.
        val _columnsSportOrderTmp: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSportOrderTmp.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSportOrderTmp.put("order", TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSportOrderTmp.put("added_by", TableInfo.Column("added_by", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSportOrderTmp: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSportOrderTmp: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSportOrderTmp: TableInfo = TableInfo("sport_order_tmp", _columnsSportOrderTmp, _foreignKeysSportOrderTmp, _indicesSportOrderTmp)
        val _existingSportOrderTmp: TableInfo = read(connection, "sport_order_tmp")
        if (!_infoSportOrderTmp.equals(_existingSportOrderTmp)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |sport_order_tmp(cz.garrimex.sazkabet.velderio.zalvobex.db.entity.BelbeVexTmpEntity).
              | Expected:
              |""".trimMargin() + _infoSportOrderTmp + """
              |
              | Found:
              |""".trimMargin() + _existingSportOrderTmp)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // There are no FTS shadow tables or views, so both maps stay empty; the trailing names are the
    // tables being tracked.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "sport_order", "sport_order_tmp")
  }

  public override fun clearAllTables() {
    // Deletes the rows in both tables; false tells Room there are no foreign keys to handle.
    super.performClear(false, "sport_order", "sport_order_tmp")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    // Each DAO interface is mapped to the converter classes that its implementation reports.
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(SportOrderDao::class, SportOrderDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(SportOrderTmpDao::class, SportOrderTmpDaoImpl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // No auto-migration specs are declared, so this set is always empty.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    // No auto-migrations exist, so the list is always empty, whatever specs are passed in.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Every call returns the same lazily built instance.
   */
  public override fun getSportOrderDao(): SportOrderDao = _sportOrderDao.value

  public override fun getSportOrderTmpDao(): SportOrderTmpDao = _sportOrderTmpDao.value
}
