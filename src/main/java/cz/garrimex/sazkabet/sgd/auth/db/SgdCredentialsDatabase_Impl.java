/*
 * Implements the Room database for credentials at schema version 1, with a single sgd_credentials
 * table holding access-token, refresh-token and player-id text under an integer id.
 * createOpenHelper wires a RoomOpenHelper delegate that creates the table on a new file, drops it
 * on a destructive migration and validates its columns. onOpen stores the database and starts the
 * invalidation tracker over that one table. credentialsDao builds one shared
 * SgdCredentialsDao_Impl on first use.
 */
package cz.garrimex.sazkabet.sgd.auth.db;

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

import credentials.SgdCredentialsDao;
import credentials.SgdCredentialsDao_Impl;

public final class SgdCredentialsDatabase_Impl extends SgdCredentialsDatabase {
  /**
   * Volatile, so the unlocked read in credentialsDao sees a fully constructed object.
   */
  private volatile SgdCredentialsDao credentialsDao;

  @Override
  public SgdCredentialsDao credentialsDao() {
    // Double-checked locking: the second null check inside synchronized(this) stops two threads
    // that both saw null from each building a DAO.
    if (credentialsDao != null) {
      return credentialsDao;
    } else {
      synchronized(this) {
        if(credentialsDao == null) {
          credentialsDao = new SgdCredentialsDao_Impl(this);
        }
        return credentialsDao;
      }
    }
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
    // Delegate(1) sets the schema version to 1. The first hash after the delegate matches the one
    // createAllTables writes.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id alone is the primary key and has no AUTOINCREMENT, so each row is keyed by the id
        // value supplied on insert. A second row with the same id violates the key, and every
        // column rejects null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sgd_credentials` (`accessToken` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `playerId` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps one row with id 42, so the stored hash is overwritten rather
        // than duplicated.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7d36d0efef59d2ef227f0e0c553bef44')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The table is dropped first, then callbacks are told of the destructive migration before
        // RoomOpenHelper recreates it.
        _db.execSQL("DROP TABLE IF EXISTS `sgd_credentials`");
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
        // The database is stored before the tracker is initialised on it, and user callbacks run
        // after both.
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
        // Runs before migrations and removes any FTS sync triggers found in the file.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected layout marks id with key position 1 and the three text columns with 0, all
        // not null. For example, a file whose playerId allowed null would read back with notNull
        // false and fail the equals check.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(4);
        _columns.put("accessToken", new TableInfo.Column("accessToken", "TEXT", true, 0, null, 1));
        _columns.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", true, 0, null, 1));
        _columns.put("playerId", new TableInfo.Column("playerId", "TEXT", true, 0, null, 1));
        _columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices = new HashSet<TableInfo.Index>(0);
        final TableInfo _info = new TableInfo("sgd_credentials", _columns, _foreignKeys, _indices);
        final TableInfo _existing = TableInfo.read(_db, "sgd_credentials");
        // On a mismatch the result carries both descriptions, and RoomOpenHelper treats a false
        // result as an error.
        if (! _info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "sgd_credentials(cz.garrimex.sazkabet.sgd.auth.model.SgdCredentials).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7d36d0efef59d2ef227f0e0c553bef44", "a486788c96afc51cc570c082c105838c");
    // The helper gets the file name and the RoomOpenHelper as callback, and the configured factory
    // creates it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views, so the tracker watches only sgd_credentials.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "sgd_credentials");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction, so rows are removed only if it commits.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `sgd_credentials`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpoint the write-ahead log, then compact the database file when allowed
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is skipped while an outer transaction is still open, since SQLite refuses it there.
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
    // Registers the converter classes the DAO implementation reports, so Room can check that the
    // builder provided them.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SgdCredentialsDao.class, SgdCredentialsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
