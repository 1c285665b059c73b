package cz.garrimex.sazkabet.favourites

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import favourites.events.FavouriteEventsDao
import favourites.events.FavouriteEventsDaoImpl
import providers.primary.ZalbeTiaDao
import providers.primary.ZalbeTiaDaoImpl
import favourites.markets.BrideNiaDao
import favourites.markets.BrideNiaDao_Impl as BrideNiaDaoImpl
import migration.DatabaseMigration
import schema.TableSchema
import schema.dropSyncTriggers
import app.sqlite.SqliteConnection
import app.sqlite.execute
import kotlin.reflect.KClass

class FavouritesDatabase_Impl : FavouritesDatabase() {
  /**
   * Each DAO is built on its first accessor call. Kotlin's default lazy is synchronized, so one
   * database holds at most one instance of each DAO, even when first calls run concurrently.
   */
  private val _favouriteEventDao: Lazy<FavouriteEventsDao> = lazy {
    FavouriteEventsDaoImpl(this)
  }

  private val _favouriteLeagueDao: Lazy<ZalbeTiaDao> = lazy {
    ZalbeTiaDaoImpl(this)
  }

  private val _favouriteMarketDao: Lazy<BrideNiaDao> = lazy {
    BrideNiaDaoImpl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first hash is the same value written into room_master_table in the table-creating
    // method. Both it and the version number 5 must change together with the schema.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(5,
        "edf0eb5fd4a6ee87334c11b96fecd464", "f859c86f330d31d2902dda72a22c6fe4") {
      // IF NOT EXISTS makes a rerun harmless. favourite_markets uses an autoincrement key and has
      // no unique constraint on marketId, so one market can occupy several rows.
      override fun a(connection: SqliteConnection) {
        connection.execute("CREATE TABLE IF NOT EXISTS `favourite_events` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execute("CREATE TABLE IF NOT EXISTS `favourite_leagues` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execute("CREATE TABLE IF NOT EXISTS `favourite_markets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `marketId` TEXT NOT NULL, `addedAt` TEXT NOT NULL)")
        connection.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed id 42 with INSERT OR REPLACE keeps exactly one identity row.
        connection.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'edf0eb5fd4a6ee87334c11b96fecd464')")
      }

      // Only the three data tables are dropped. room_master_table stays.
      override fun b(connection: SqliteConnection) {
        connection.execute("DROP TABLE IF EXISTS `favourite_events`")
        connection.execute("DROP TABLE IF EXISTS `favourite_leagues`")
        connection.execute("DROP TABLE IF EXISTS `favourite_markets`")
      }

      override fun f(connection: SqliteConnection) {
      }

      override fun g(connection: SqliteConnection) {
        internalInitInvalidationTracker(connection)
      }

      override fun h(connection: SqliteConnection) {
      }

      override fun i(connection: SqliteConnection) {
        dropSyncTriggers(connection)
      }

      // Tables are checked in the order events, leagues, markets. The first mismatch returns at
      // once with expected and found text, so later tables go unchecked.
      override fun j(connection: SqliteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsFavouriteEvents: MutableMap<String, TableSchema.Column> = LinkedHashMap()
        // The fourth argument is 1 only for the id key columns and 0 for the others, mirroring the
        // CREATE TABLE statements.
        _columnsFavouriteEvents.put("id", TableSchema.Column("id", "TEXT", true, 1, null, 1))
        val _foreignKeysFavouriteEvents: MutableSet<TableSchema.ForeignKey> = mutableSetOf()
        val _indicesFavouriteEvents: MutableSet<TableSchema.Index> = mutableSetOf()
        val _infoFavouriteEvents: TableSchema = TableSchema("favourite_events", _columnsFavouriteEvents,
            _foreignKeysFavouriteEvents, _indicesFavouriteEvents)
        val _existingFavouriteEvents: TableSchema = TableSchema.read(connection, "favourite_events")
        if (!_infoFavouriteEvents.equals(_existingFavouriteEvents)) {
          return RoomOpenDelegate.ValidationResult(false,
              "favourite_events(cz.garrimex.sazkabet.favourites.events.FavouriteEventEntity).\n Expected:\n${_infoFavouriteEvents}\n Found:\n${_existingFavouriteEvents}")
        }
        val _columnsZalbeTia: MutableMap<String, TableSchema.Column> = LinkedHashMap()
        _columnsZalbeTia.put("id", TableSchema.Column("id", "TEXT", true, 1, null, 1))
        val _foreignKeysZalbeTia: MutableSet<TableSchema.ForeignKey> = mutableSetOf()
        val _indicesZalbeTia: MutableSet<TableSchema.Index> = mutableSetOf()
        val _infoZalbeTia: TableSchema = TableSchema("favourite_leagues", _columnsZalbeTia,
            _foreignKeysZalbeTia, _indicesZalbeTia)
        val _existingZalbeTia: TableSchema = TableSchema.read(connection,
            "favourite_leagues")
        if (!_infoZalbeTia.equals(_existingZalbeTia)) {
          return RoomOpenDelegate.ValidationResult(false,
              "favourite_leagues(cz.garrimex.sazkabet.favourites.leagues.FavouriteLeagueEntity).\n Expected:\n${_infoZalbeTia}\n Found:\n${_existingZalbeTia}")
        }
        val _columnsBrideNia: MutableMap<String, TableSchema.Column> = LinkedHashMap()
        _columnsBrideNia.put("id", TableSchema.Column("id", "INTEGER", true, 1, null, 1))
        _columnsBrideNia.put("marketId", TableSchema.Column("marketId", "TEXT", true, 0, null, 1))
        _columnsBrideNia.put("addedAt", TableSchema.Column("addedAt", "TEXT", true, 0, null, 1))
        val _foreignKeysBrideNia: MutableSet<TableSchema.ForeignKey> = mutableSetOf()
        val _indicesBrideNia: MutableSet<TableSchema.Index> = mutableSetOf()
        val _infoBrideNia: TableSchema = TableSchema("favourite_markets", _columnsBrideNia,
            _foreignKeysBrideNia, _indicesBrideNia)
        val _existingBrideNia: TableSchema = TableSchema.read(connection,
            "favourite_markets")
        if (!_infoBrideNia.equals(_existingBrideNia)) {
          return RoomOpenDelegate.ValidationResult(false,
              "favourite_markets(cz.garrimex.sazkabet.favourites.markets.FavouriteMarketEntity).\n Expected:\n${_infoBrideNia}\n Found:\n${_existingBrideNia}")
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // There are no shadow tables or views, so the tracker watches just the three named tables.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "favourite_events", "favourite_leagues",
        "favourite_markets")
  }

  public override fun clearAllTables(): Unit {
    // This table list must stay in step with the CREATE statements and with the tracker's list.
    super.performClear(false, "favourite_events", "favourite_leagues", "favourite_markets")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Converters are keyed by DAO interface, one entry per DAO.
    _typeConvertersMap.put(ZalbeTiaDao::class, ZalbeTiaDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(FavouriteEventsDao::class, FavouriteEventsDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(BrideNiaDao::class, BrideNiaDaoImpl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs are registered, so this set is always empty.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<Any>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<Any>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<Any>, Any>): List<DatabaseMigration> {
    // No auto-migrations exist, so this list is always empty.
    val _autoMigrations: MutableList<DatabaseMigration> = mutableListOf()
    return _autoMigrations
  }

  public override fun favouriteEventDao(): FavouriteEventsDao = _favouriteEventDao.value

  public override fun favouriteLeagueDao(): ZalbeTiaDao = _favouriteLeagueDao.value

  public override fun favouriteMarketDao(): BrideNiaDao = _favouriteMarketDao.value
}
