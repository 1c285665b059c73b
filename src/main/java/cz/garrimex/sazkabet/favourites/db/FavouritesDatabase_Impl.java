/*
 * Implements the favourites Room database at schema version 3, with four tables: favourite_events,
 * favourite_sports, favourite_leagues and favourite_markets. createOpenHelper wraps a delegate in
 * a RoomOpenHelper; the delegate creates the tables on a new file, drops them on a destructive
 * migration and checks the live columns against the expected layout. onOpen stores the opened
 * database and starts an invalidation tracker over the same four tables. Each DAO getter builds
 * its implementation once and caches it in a volatile field, so all callers share one instance
 * bound to this database.
 */
package cz.garrimex.sazkabet.favourites.db;

import androidx.room.migration.Migration;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.util.TableInfo;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import favourites.EventDao;
import favourites.EventDao_Impl;
import favourites.LeagueDao;
import favourites.LeagueDao_Impl;
import favourites.MarketDao;
import favourites.MarketDao_Impl;
import favourites.SportDao;
import favourites.SportDao_Impl;

public final class FavouritesDatabase_Impl extends FavouritesDatabase {
  /**
   * Holds the MarketDao_Impl that favouriteMarketDao builds. Like the other three DAO fields it is
   * volatile, so the unlocked read in its getter sees a fully constructed object.
   */
  private volatile MarketDao eventDao;

  private volatile SportDao sportDao;

  /**
   * Filled by favouritesDao with an EventDao_Impl.
   */
  private volatile EventDao leagueDao;

  /**
   * Filled by favouriteEventDao with a LeagueDao_Impl.
   */
  private volatile LeagueDao marketDao;

  @Override
  public EventDao favouritesDao() {
    // Double-checked locking: once the DAO exists, the fast path skips the lock. The second null
    // check inside synchronized(this) stops two threads that both saw null from building two
    // instances.
    if (leagueDao != null) {
      return leagueDao;
    } else {
      synchronized(this) {
        if(leagueDao == null) {
          leagueDao = new EventDao_Impl(this);
        }
        return leagueDao;
      }
    }
  }

  @Override
  public SportDao favouritesSyncDao() {
    if (sportDao != null) {
      return sportDao;
    } else {
      synchronized(this) {
        if(sportDao == null) {
          sportDao = new SportDao_Impl(this);
        }
        return sportDao;
      }
    }
  }

  @Override
  public LeagueDao favouriteEventDao() {
    if (marketDao != null) {
      return marketDao;
    } else {
      synchronized(this) {
        if(marketDao == null) {
          marketDao = new LeagueDao_Impl(this);
        }
        return marketDao;
      }
    }
  }

  @Override
  public MarketDao favouriteMarketDao() {
    if (eventDao != null) {
      return eventDao;
    } else {
      synchronized(this) {
        if(eventDao == null) {
          eventDao = new MarketDao_Impl(this);
        }
        return eventDao;
      }
    }
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
    // Delegate(3) sets the schema version to 3. Of the two hashes passed after the delegate, the
    // first is the same value that createAllTables writes into room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets creation run against a file that already has some of the tables. Each
        // text-keyed table holds one row per id, so inserting an id that is already present
        // violates the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favourite_events` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favourite_sports` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favourite_leagues` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Markets use an AUTOINCREMENT integer key, so the same marketId can appear on several
        // rows, each with its own addedAt text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favourite_markets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `marketId` TEXT NOT NULL, `addedAt` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42, so running this again overwrites the
        // stored hash instead of adding a row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '61b59aac10503633fb39a0e50873a13e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The tables are dropped before callbacks hear of the destructive migration;
        // RoomOpenHelper then rebuilds them through createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `favourite_events`");
        _db.execSQL("DROP TABLE IF EXISTS `favourite_sports`");
        _db.execSQL("DROP TABLE IF EXISTS `favourite_leagues`");
        _db.execSQL("DROP TABLE IF EXISTS `favourite_markets`");
        // mCallbacks may be null when none were registered, hence this guard here and in onCreate
        // and onOpen.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker is initialised against it. User callbacks run
        // last, so they see a ready tracker.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table is checked by building the expected TableInfo and comparing it with
        // TableInfo.read of the live file. The Column arguments are name, type, not-null flag,
        // primary-key position, default and origin.
        final HashMap<String, TableInfo.Column> _columnsEvents = new HashMap<String, TableInfo.Column>(1);
        _columnsEvents.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvents = new TableInfo("favourite_events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
        final TableInfo _existingEvents = TableInfo.read(_db, "favourite_events");
        // The first mismatch returns at once with the expected and found descriptions, so the
        // tables after it are not checked.
        if (! _infoEvents.equals(_existingEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "favourite_events(cz.garrimex.sazkabet.favourites.entity.FavouriteEventEntity).\n"
                  + " Expected:\n" + _infoEvents + "\n"
                  + " Found:\n" + _existingEvents);
        }
        final HashMap<String, TableInfo.Column> _columnsSports = new HashMap<String, TableInfo.Column>(1);
        _columnsSports.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSports = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSports = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSports = new TableInfo("favourite_sports", _columnsSports, _foreignKeysSports, _indicesSports);
        final TableInfo _existingSports = TableInfo.read(_db, "favourite_sports");
        if (! _infoSports.equals(_existingSports)) {
          return new RoomOpenHelper.ValidationResult(false, "favourite_sports(cz.garrimex.sazkabet.favourites.entity.FavouriteSportEntity).\n"
                  + " Expected:\n" + _infoSports + "\n"
                  + " Found:\n" + _existingSports);
        }
        final HashMap<String, TableInfo.Column> _columnsLeagues = new HashMap<String, TableInfo.Column>(1);
        _columnsLeagues.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLeagues = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLeagues = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLeagues = new TableInfo("favourite_leagues", _columnsLeagues, _foreignKeysLeagues, _indicesLeagues);
        final TableInfo _existingLeagues = TableInfo.read(_db, "favourite_leagues");
        if (! _infoLeagues.equals(_existingLeagues)) {
          return new RoomOpenHelper.ValidationResult(false, "favourite_leagues(cz.garrimex.sazkabet.favourites.entity.FavouriteLeagueEntity).\n"
                  + " Expected:\n" + _infoLeagues + "\n"
                  + " Found:\n" + _existingLeagues);
        }
        final HashMap<String, TableInfo.Column> _columnsMarkets = new HashMap<String, TableInfo.Column>(3);
        // Position 1 makes id the only key column, while marketId and addedAt have position 0. If
        // addedAt were nullable in the file, the read info would show notNull false and equals
        // would fail.
        _columnsMarkets.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMarkets.put("marketId", new TableInfo.Column("marketId", "TEXT", true, 0, null, 1));
        _columnsMarkets.put("addedAt", new TableInfo.Column("addedAt", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMarkets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMarkets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMarkets = new TableInfo("favourite_markets", _columnsMarkets, _foreignKeysMarkets, _indicesMarkets);
        final TableInfo _existingMarkets = TableInfo.read(_db, "favourite_markets");
        if (! _infoMarkets.equals(_existingMarkets)) {
          return new RoomOpenHelper.ValidationResult(false, "favourite_markets(cz.garrimex.sazkabet.favourites.entity.FavouriteMarketEntity).\n"
                  + " Expected:\n" + _infoMarkets + "\n"
                  + " Found:\n" + _existingMarkets);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "61b59aac10503633fb39a0e50873a13e", "fc4908a9801fa1fb645e4a50578858ba");
    // The SQLite helper receives the file name and the RoomOpenHelper as its callback. The factory
    // from the configuration supplies the concrete helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // With no shadow tables or views, both maps stay empty, and writes to the four named tables
    // are what mark them invalidated for observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "favourite_events","favourite_sports","favourite_leagues","favourite_markets");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction, so if any statement throws, no table is emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `favourite_events`");
      _db.execSQL("DELETE FROM `favourite_sports`");
      _db.execSQL("DELETE FROM `favourite_leagues`");
      _db.execSQL("DELETE FROM `favourite_markets`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpoint the write-ahead log, then compact the database file when allowed
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller still holds an outer transaction,
      // endTransaction only closes the inner one and compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are contributed, and none need specs.
    return new ArrayList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports, so Room can
    // check that the builder supplied them.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MarketDao.class, MarketDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SportDao.class, SportDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EventDao.class, EventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LeagueDao.class, LeagueDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
