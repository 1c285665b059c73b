/*
 * Room database implementation that stores a single table, `licensed_bet_radar`, with an
 * auto-increment `id` and a nullable `sport_code`. createOpenHelper wraps an anonymous
 * RoomOpenHelper.Delegate inside the configured SQLite helper factory. On a fresh file Room drives
 * that delegate to create the tables. On open it checks the stored identity hash and the on-disk
 * schema. The invalidation tracker watches the one table, and betRadarConfigDao lazily builds the
 * single DAO instance that shares this database.
 */
package cz.garrimex.sazkabet.betradarconfig.local;

import androidx.room.migration.Migration;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.util.TableInfo;
import androidx.room.util.DBUtil;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import betradardata.BetRadarConfigDao;
import betradardata.BetRadarConfigDaoImpl;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room open helper for the `licensed_bet_radar` table. The hash passed to RoomOpenHelper must match the one
 * written to room_master_table, and both must change with any schema change.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BetRadarConfigDatabase_Impl extends BetRadarConfigDatabase {
  // Volatile so the unsynchronized first read in betRadarConfigDao sees a fully constructed DAO
  // published by another thread.
  private volatile BetRadarConfigDao licensedBetRadarDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
    // Delegate(1) is schema version 1. Room accepts either the first hash or the second, legacy,
    // hash when comparing against the stored identity.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Column definitions here must match the TableInfo built in onValidateSchema, or every
        // open fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `licensed_bet_radar` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sport_code` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash that is compared on open. It must equal the first hash
        // string passed to RoomOpenHelper below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '34599f352dbf43b74bb844778f235a6d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the data table is dropped. room_master_table survives and its row is rewritten by
        // createAllTables afterwards.
        db.execSQL("DROP TABLE IF EXISTS `licensed_bet_radar`");
        // mCallbacks can be null when no RoomDatabase.Callback was registered, hence the null
        // check in each hook.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is assigned before the invalidation tracker is initialised and before user
        // callbacks run, so both already see an open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Room drops FTS sync triggers before any migration. With no FTS tables in this schema
        // there are none to remove.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsLicensedBetRadar = new HashMap<String, TableInfo.Column>(2);
        // Arguments are name, SQL type, not-null, primary-key position, default value and origin.
        // Position 1 marks `id` as the first, and only, key column.
        _columnsLicensedBetRadar.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        // Position 0 means `sport_code` is not part of the key, and `false` allows NULL values,
        // matching the CREATE statement.
        _columnsLicensedBetRadar.put("sport_code", new TableInfo.Column("sport_code", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLicensedBetRadar = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLicensedBetRadar = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLicensedBetRadar = new TableInfo("licensed_bet_radar", _columnsLicensedBetRadar, _foreignKeysLicensedBetRadar, _indicesLicensedBetRadar);
        // Reads the live schema from the file. A mismatch against the expected TableInfo returns
        // an invalid result carrying both descriptions for the error message.
        final TableInfo _existingLicensedBetRadar = TableInfo.read(db, "licensed_bet_radar");
        if (!_infoLicensedBetRadar.equals(_existingLicensedBetRadar)) {
          return new RoomOpenHelper.ValidationResult(false, "licensed_bet_radar(cz.garrimex.sazkabet.betradarconfig.local.entity.LicensedBetRadarSport).\n"
                  + " Expected:\n" + _infoLicensedBetRadar + "\n"
                  + " Found:\n" + _existingLicensedBetRadar);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "34599f352dbf43b74bb844778f235a6d", "8af22736355444eef26f9f50d03d8c6d");
    // The file name and context come from the DatabaseConfiguration, and the RoomOpenHelper
    // becomes the SQLite callback that receives create, upgrade and open events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views exist, so only `licensed_bet_radar` is registered for change
    // notifications.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "licensed_bet_radar");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `licensed_bet_radar`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint runs after the transaction ends, even on failure. VACUUM is skipped
      // while an outer transaction is still open, because SQLite refuses VACUUM inside a
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public BetRadarConfigDao betRadarConfigDao() {
    // Double-checked locking: the fast path avoids the monitor once the DAO exists, and the second
    // check inside the lock stops two threads each creating one.
    if (licensedBetRadarDao != null) {
      return licensedBetRadarDao;
    } else {
      synchronized(this) {
        if(licensedBetRadarDao == null) {
          licensedBetRadarDao = new BetRadarConfigDaoImpl(this);
        }
        return licensedBetRadarDao;
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations are declared, so Room receives an empty list.
    return new ArrayList<Migration>();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO's required converter classes are registered against the DAO interface so Room can
    // verify they were supplied.
    _typeConvertersMap.put(BetRadarConfigDao.class, BetRadarConfigDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
