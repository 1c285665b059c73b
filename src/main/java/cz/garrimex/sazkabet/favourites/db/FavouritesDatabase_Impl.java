package cz.garrimex.sazkabet.favourites.db;

import a4.g_2;
import a4.h_2;

import androidx.room.q_2;
import androidx.room.z_2;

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

/**
 * Holds one lazily created instance per DAO interface, and builds the schema, validation and
 * change tracking for the four favourite tables.
 */
public final class FavouritesDatabase_Impl extends FavouritesDatabase {
  private volatile MarketDao eventDao;

  private volatile SportDao sportDao;

  private volatile EventDao leagueDao;

  private volatile LeagueDao marketDao;

  /**
   * Double-checked locking: the volatile field lets later calls return without taking the lock,
   * and the second check inside the lock stops two threads from each creating an instance. Field
   * names do not follow the types they hold; here leagueDao holds the EventDao.
   */
  @Override
  public EventDao favouritesDao() {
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
  protected h_2 createOpenHelper(androidx.room.h_2 config) {
    // The hash inserted into room_master_table below must equal the first string passed after this
    // callback. Changing one without the other makes the stored identity disagree with the
    // expected one.
    final z_2 _openCallback = new z_2(config, new z_2.b_2(3) {
      @Override
      public void createAllTables(g_2 _db) {
        // The text id is the whole primary key, so a second row with the same id conflicts with
        // the first.
        _db.E("CREATE TABLE IF NOT EXISTS `favourite_events` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.E("CREATE TABLE IF NOT EXISTS `favourite_sports` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.E("CREATE TABLE IF NOT EXISTS `favourite_leagues` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Unlike the other tables, markets get a generated integer key, and marketId has no
        // uniqueness, so the same marketId can appear in several rows.
        _db.E("CREATE TABLE IF NOT EXISTS `favourite_markets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `marketId` TEXT NOT NULL, `addedAt` TEXT NOT NULL)");
        _db.E("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.E("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '61b59aac10503633fb39a0e50873a13e')");
      }

      @Override
      public void dropAllTables(g_2 _db) {
        _db.E("DROP TABLE IF EXISTS `favourite_events`");
        _db.E("DROP TABLE IF EXISTS `favourite_sports`");
        _db.E("DROP TABLE IF EXISTS `favourite_leagues`");
        _db.E("DROP TABLE IF EXISTS `favourite_markets`");
        // Callbacks run only after all four tables have been dropped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).b(_db);
          }
        }
      }

      @Override
      public void onCreate(g_2 _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(_db);
          }
        }
      }

      @Override
      public void onOpen(g_2 _db) {
        // mDatabase is set before the tracker is initialised and before the callbacks run, so both
        // see the open connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).c(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(g_2 _db) {
        y3.b_2.b(_db);
      }

      @Override
      public void onPostMigrate(g_2 _db) {
      }

      @Override
      public z_2.c_2 onValidateSchema(g_2 _db) {
        // Each expected table must mirror its CREATE TABLE statement column for column. The first
        // table whose stored shape differs ends validation with a message giving both
        // descriptions, and later tables are not checked.
        final HashMap<String, y3.f_2.a_2> _columnsEvents = new HashMap<String, y3.f_2.a_2>(1);
        _columnsEvents.put("id", new y3.f_2.a_2("id", "TEXT", true, 1, null, 1));
        final HashSet<y3.f_2.c_2> _foreignKeysEvents = new HashSet<y3.f_2.c_2>(0);
        final HashSet<y3.f_2.e_2> _indicesEvents = new HashSet<y3.f_2.e_2>(0);
        final y3.f_2 _infoEvents = new y3.f_2("favourite_events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
        final y3.f_2 _existingEvents = y3.f_2.a(_db, "favourite_events");
        if (! _infoEvents.equals(_existingEvents)) {
          return new z_2.c_2(false, "favourite_events(cz.garrimex.sazkabet.favourites.entity.FavouriteEventEntity).\n"
                  + " Expected:\n" + _infoEvents + "\n"
                  + " Found:\n" + _existingEvents);
        }
        final HashMap<String, y3.f_2.a_2> _columnsSports = new HashMap<String, y3.f_2.a_2>(1);
        _columnsSports.put("id", new y3.f_2.a_2("id", "TEXT", true, 1, null, 1));
        final HashSet<y3.f_2.c_2> _foreignKeysSports = new HashSet<y3.f_2.c_2>(0);
        final HashSet<y3.f_2.e_2> _indicesSports = new HashSet<y3.f_2.e_2>(0);
        final y3.f_2 _infoSports = new y3.f_2("favourite_sports", _columnsSports, _foreignKeysSports, _indicesSports);
        final y3.f_2 _existingSports = y3.f_2.a(_db, "favourite_sports");
        if (! _infoSports.equals(_existingSports)) {
          return new z_2.c_2(false, "favourite_sports(cz.garrimex.sazkabet.favourites.entity.FavouriteSportEntity).\n"
                  + " Expected:\n" + _infoSports + "\n"
                  + " Found:\n" + _existingSports);
        }
        final HashMap<String, y3.f_2.a_2> _columnsLeagues = new HashMap<String, y3.f_2.a_2>(1);
        _columnsLeagues.put("id", new y3.f_2.a_2("id", "TEXT", true, 1, null, 1));
        final HashSet<y3.f_2.c_2> _foreignKeysLeagues = new HashSet<y3.f_2.c_2>(0);
        final HashSet<y3.f_2.e_2> _indicesLeagues = new HashSet<y3.f_2.e_2>(0);
        final y3.f_2 _infoLeagues = new y3.f_2("favourite_leagues", _columnsLeagues, _foreignKeysLeagues, _indicesLeagues);
        final y3.f_2 _existingLeagues = y3.f_2.a(_db, "favourite_leagues");
        if (! _infoLeagues.equals(_existingLeagues)) {
          return new z_2.c_2(false, "favourite_leagues(cz.garrimex.sazkabet.favourites.entity.FavouriteLeagueEntity).\n"
                  + " Expected:\n" + _infoLeagues + "\n"
                  + " Found:\n" + _existingLeagues);
        }
        final HashMap<String, y3.f_2.a_2> _columnsMarkets = new HashMap<String, y3.f_2.a_2>(3);
        _columnsMarkets.put("id", new y3.f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsMarkets.put("marketId", new y3.f_2.a_2("marketId", "TEXT", true, 0, null, 1));
        _columnsMarkets.put("addedAt", new y3.f_2.a_2("addedAt", "TEXT", true, 0, null, 1));
        final HashSet<y3.f_2.c_2> _foreignKeysMarkets = new HashSet<y3.f_2.c_2>(0);
        final HashSet<y3.f_2.e_2> _indicesMarkets = new HashSet<y3.f_2.e_2>(0);
        final y3.f_2 _infoMarkets = new y3.f_2("favourite_markets", _columnsMarkets, _foreignKeysMarkets, _indicesMarkets);
        final y3.f_2 _existingMarkets = y3.f_2.a(_db, "favourite_markets");
        if (! _infoMarkets.equals(_existingMarkets)) {
          return new z_2.c_2(false, "favourite_markets(cz.garrimex.sazkabet.favourites.entity.FavouriteMarketEntity).\n"
                  + " Expected:\n" + _infoMarkets + "\n"
                  + " Found:\n" + _existingMarkets);
        }
        return new z_2.c_2(true, null);
      }
    }, "61b59aac10503633fb39a0e50873a13e", "fc4908a9801fa1fb645e4a50578858ba");
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(config.a)
        .c(config.b)
        .b(_openCallback)
        .a();
    final h_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected q_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Every table written through the DAOs must be listed here to be tracked. There are no shadow
    // tables or views.
    return new q_2(this, _shadowTablesMap, _viewTables, "favourite_events","favourite_sports","favourite_leagues","favourite_markets");
  }

  @Override
  public void clearAllTables() {
    // The four deletes share one transaction, so either every table is emptied or none is. The
    // finally block still checkpoints after a failed delete.
    super.assertNotMainThread();
    final g_2 _db = super.getOpenHelper().w0();
    try {
      super.beginTransaction();
      _db.E("DELETE FROM `favourite_events`");
      _db.E("DELETE FROM `favourite_sports`");
      _db.E("DELETE FROM `favourite_leagues`");
      _db.E("DELETE FROM `favourite_markets`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpoint the write-ahead log, then compact the database file when allowed
      _db.y0("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.W0()) {
        _db.E("VACUUM");
      }
    }
  }

  @Override
  public List<v3.a_2> getAutoMigrations(
      Map<Class<Object>, Object> autoMigrationSpecs) {
    // No automatic migrations or specs are declared, so both of these collections are empty.
    return new ArrayList();
  }

  @Override
  public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<Object>>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO interface is keyed to the converter list of its matching implementation. A DAO
    // added above also needs an entry here.
    _typeConvertersMap.put(MarketDao.class, MarketDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SportDao.class, SportDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EventDao.class, EventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LeagueDao.class, LeagueDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
