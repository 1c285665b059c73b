/*
 * Implements FavouritesDatabase at schema version 5 with an open delegate that creates, drops and
 * validates the three favourites tables, plus an invalidation tracker over them and the DAO
 * accessors. When opening, createAllTables runs for a new file and onValidateSchema checks an
 * existing one. onOpen then starts the invalidation tracker built by createInvalidationTracker.
 */
package cz.garrimex.sazkabet.favourites

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import favourites.events.FavouriteEventsDao
import favourites.events.FavouriteEventsDaoImpl
import providers.primary.FavouriteLeaguesDao
import providers.primary.FavouriteLeaguesDaoImpl
import favourites.markets.FavouriteMarketsDao
import favourites.markets.FavouriteMarketsDao_Impl as FavouriteMarketsDaoImpl
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

class FavouritesDatabase_Impl : FavouritesDatabase() {
  /**
   * Each DAO is built on first request and reused afterwards. Because lazy defaults to
   * synchronized mode, concurrent first calls still produce one instance.
   */
  private val _favouriteEventDao: Lazy<FavouriteEventsDao> = lazy {
    FavouriteEventsDaoImpl(this)
  }

  private val _favouriteLeagueDao: Lazy<FavouriteLeaguesDao> = lazy {
    FavouriteLeaguesDaoImpl(this)
  }

  private val _favouriteMarketDao: Lazy<FavouriteMarketsDao> = lazy {
    FavouriteMarketsDaoImpl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // 5 is the schema version. The first string is the identity hash that createAllTables also
    // stores, and the second is the legacy hash.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(5,
        "edf0eb5fd4a6ee87334c11b96fecd464", "f8821ef28014be66a728f7413ce5bdf7") {
      override fun createAllTables(connection: SQLiteConnection) {
        // IF NOT EXISTS lets these statements run without failing against a file that already
        // holds some of the tables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `favourite_events` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `favourite_leagues` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Only favourite_markets has a surrogate AUTOINCREMENT key. marketId has no unique
        // constraint, so the same market can appear in several rows with different addedAt values.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `favourite_markets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `marketId` TEXT NOT NULL, `addedAt` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed id 42 with INSERT OR REPLACE keeps a single row. The stored hash equals the
        // identity hash passed to the delegate, so that later opens match it.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'edf0eb5fd4a6ee87334c11b96fecd464')")
      }

      // Only the three data tables are dropped, and room_master_table stays in place.
      override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `favourite_events`")
        connection.execSQL("DROP TABLE IF EXISTS `favourite_leagues`")
        connection.execSQL("DROP TABLE IF EXISTS `favourite_markets`")
      }

      override fun onCreate(connection: SQLiteConnection) {
      }

      override fun onOpen(connection: SQLiteConnection) {
        // Table observation starts once the connection is open.
        internalInitInvalidationTracker(connection)
      }

      override fun onPostMigrate(connection: SQLiteConnection) {
      }

      override fun onPreMigrate(connection: SQLiteConnection) {
        // Full-text sync triggers are removed before a migration runs.
        dropFtsSyncTriggers(connection)
      }

      // Tables are checked in order, and the first mismatch returns at once with both layouts, so
      // later tables go unchecked. Column arguments are name, type, not-null, primary-key position
      // (1 for the key, 0 otherwise), default and origin. For example, if a file lacked addedAt,
      // favourite_events and favourite_leagues would pass and favourite_markets would fail here.
      override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsFavouriteEvents: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsFavouriteEvents.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        val _foreignKeysFavouriteEvents: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFavouriteEvents: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFavouriteEvents: TableInfo = TableInfo("favourite_events", _columnsFavouriteEvents,
            _foreignKeysFavouriteEvents, _indicesFavouriteEvents)
        // This reads the on-disk layout for comparison, and equals compares the columns, foreign
        // keys and indices.
        val _existingFavouriteEvents: TableInfo = TableInfo.read(connection, "favourite_events")
        if (!_infoFavouriteEvents.equals(_existingFavouriteEvents)) {
          return RoomOpenDelegate.ValidationResult(false,
              "favourite_events(cz.garrimex.sazkabet.favourites.events.FavouriteEventEntity).\n Expected:\n${_infoFavouriteEvents}\n Found:\n${_existingFavouriteEvents}")
        }
        val _columnsFavouriteLeagues: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsFavouriteLeagues.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        val _foreignKeysFavouriteLeagues: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFavouriteLeagues: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFavouriteLeagues: TableInfo = TableInfo("favourite_leagues", _columnsFavouriteLeagues,
            _foreignKeysFavouriteLeagues, _indicesFavouriteLeagues)
        val _existingFavouriteLeagues: TableInfo = TableInfo.read(connection,
            "favourite_leagues")
        if (!_infoFavouriteLeagues.equals(_existingFavouriteLeagues)) {
          return RoomOpenDelegate.ValidationResult(false,
              "favourite_leagues(cz.garrimex.sazkabet.favourites.leagues.FavouriteLeagueEntity).\n Expected:\n${_infoFavouriteLeagues}\n Found:\n${_existingFavouriteLeagues}")
        }
        val _columnsFavouriteMarkets: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsFavouriteMarkets.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsFavouriteMarkets.put("marketId", TableInfo.Column("marketId", "TEXT", true, 0, null, 1))
        _columnsFavouriteMarkets.put("addedAt", TableInfo.Column("addedAt", "TEXT", true, 0, null, 1))
        val _foreignKeysFavouriteMarkets: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFavouriteMarkets: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFavouriteMarkets: TableInfo = TableInfo("favourite_markets", _columnsFavouriteMarkets,
            _foreignKeysFavouriteMarkets, _indicesFavouriteMarkets)
        val _existingFavouriteMarkets: TableInfo = TableInfo.read(connection,
            "favourite_markets")
        if (!_infoFavouriteMarkets.equals(_existingFavouriteMarkets)) {
          return RoomOpenDelegate.ValidationResult(false,
              "favourite_markets(cz.garrimex.sazkabet.favourites.markets.FavouriteMarketEntity).\n Expected:\n${_infoFavouriteMarkets}\n Found:\n${_existingFavouriteMarkets}")
        }
        // This is reached only when all three tables match.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps stay empty because the schema declares no full-text or view tables, so only the
    // three named tables are tracked.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "favourite_events", "favourite_leagues",
        "favourite_markets")
  }

  public override fun clearAllTables(): Unit {
    // This deletes all rows from the three tables. The false flag agrees with the schema declaring
    // no foreign keys.
    super.performClear(false, "favourite_events", "favourite_leagues", "favourite_markets")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Each DAO interface maps to the converter classes its implementation requires, so Room can
    // check at build time that they were supplied.
    _typeConvertersMap.put(FavouriteLeaguesDao::class, FavouriteLeaguesDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(FavouriteEventsDao::class, FavouriteEventsDaoImpl.requiredConverters)
    _typeConvertersMap.put(FavouriteMarketsDao::class, FavouriteMarketsDaoImpl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // No auto-migrations are declared, so this set and the list from createAutoMigrations are both
    // empty.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor returns the single lazily built DAO bound to this database.
   */
  public override fun favouriteEventDao(): FavouriteEventsDao = _favouriteEventDao.value

  public override fun favouriteLeagueDao(): FavouriteLeaguesDao = _favouriteLeagueDao.value

  public override fun favouriteMarketDao(): FavouriteMarketsDao = _favouriteMarketDao.value
}
