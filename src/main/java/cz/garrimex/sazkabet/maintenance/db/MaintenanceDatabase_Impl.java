/*
 * Room database implementation for a single table, `soft_maintenance`, keyed by a non-null text
 * `id`. createOpenHelper hands Room a delegate that creates, drops and validates that table and
 * stamps the identity hash. On open, Room compares the stored hash and the read-back schema before
 * the database is used. Change tracking covers only this table, and maintenanceDao returns one
 * lazily created DAO bound to this database.
 */
package cz.garrimex.sazkabet.maintenance.db;

import androidx.room.migration.Migration;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.util.TableInfo;
import androidx.room.util.DBUtil;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import maintenancedata.MaintenanceDao;
import maintenancedata.MaintenanceDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MaintenanceDatabase_Impl extends MaintenanceDatabase {
  // Volatile because maintenanceDao reads it outside the lock. Without it a thread could see a
  // reference to a partly built DAO.
  private volatile MaintenanceDao softMaintenanceDao;

  // Room open helper for `soft_maintenance`. The identity hash written in createAllTables and the
  // first hash given to RoomOpenHelper must stay equal.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
    // Version 1 of the schema. The second hash after the delegate is the legacy identity hash that
    // Room also accepts on open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // The key is declared as a table constraint on a TEXT column, so inserting an existing id
        // violates the primary key rather than creating a duplicate row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `soft_maintenance` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7f1c5bd4cb897c1fb249cc8f87a1897b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Drops the data table and then notifies each registered callback of the destructive
        // migration, with the null check covering the case where none are registered.
        db.execSQL("DROP TABLE IF EXISTS `soft_maintenance`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // Runs only after createAllTables on a brand-new file, letting registered callbacks seed
        // data.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The database reference is stored first because internalInitInvalidationTracker and user
        // onOpen callbacks both rely on it.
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
        // Removes FTS sync triggers before migrating. This schema has no FTS tables, so nothing is
        // removed.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsSoftMaintenance = new HashMap<String, TableInfo.Column>(1);
        // The column must be TEXT, not-null and at primary-key position 1 to equal what
        // TableInfo.read finds on disk.
        _columnsSoftMaintenance.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSoftMaintenance = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSoftMaintenance = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSoftMaintenance = new TableInfo("soft_maintenance", _columnsSoftMaintenance, _foreignKeysSoftMaintenance, _indicesSoftMaintenance);
        final TableInfo _existingSoftMaintenance = TableInfo.read(db, "soft_maintenance");
        // Any difference in columns, foreign keys or indices fails validation, and Room reports
        // the expected and found descriptions.
        if (!_infoSoftMaintenance.equals(_existingSoftMaintenance)) {
          return new RoomOpenHelper.ValidationResult(false, "soft_maintenance(cz.garrimex.sazkabet.maintenance.model.SoftMaintenanceEntity).\n"
                  + " Expected:\n" + _infoSoftMaintenance + "\n"
                  + " Found:\n" + _existingSoftMaintenance);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7f1c5bd4cb897c1fb249cc8f87a1897b", "35c73ae4764e42b0a47739db85235058");
    // Builds the SQLite configuration from Room's context and file name, with the RoomOpenHelper
    // as callback, and lets the configured factory create the helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only `soft_maintenance` is tracked, with no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "soft_maintenance");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread unless main-thread queries are allowed in the
    // configuration.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Rows are deleted inside a Room transaction so observers are notified once when it ends.
      _db.execSQL("DELETE FROM `soft_maintenance`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpointing and VACUUM happen in finally, after endTransaction. VACUUM runs only when no
      // enclosing transaction remains, since SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MaintenanceDao maintenanceDao() {
    // Lock-free fast path once the DAO exists. The synchronized re-check ensures that exactly one
    // instance is created.
    if (softMaintenanceDao != null) {
      return softMaintenanceDao;
    } else {
      synchronized(this) {
        if(softMaintenanceDao == null) {
          softMaintenanceDao = new MaintenanceDaoImpl(this);
        }
        return softMaintenanceDao;
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Returns an empty list because no auto-migrations are defined.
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
    // Maps the DAO interface to the converters its implementation reports, so Room can check they
    // were provided.
    _typeConvertersMap.put(MaintenanceDao.class, MaintenanceDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
