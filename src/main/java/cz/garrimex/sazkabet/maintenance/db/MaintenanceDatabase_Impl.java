package cz.garrimex.sazkabet.maintenance.db;

import androidx.room.q_2;
import androidx.room.w_2;
import androidx.room.z_2;

import e3.g_2;
import e3.h_2;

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
  private volatile MaintenanceDao softMaintenanceDao;

  // Room open helper for `soft_maintenance`. The identity hash written in createAllTables and the
  // first hash given to z_2 must stay equal.
  @Override
  protected h_2 createOpenHelper(androidx.room.h_2 config) {
    final z_2 _openCallback = new z_2(config, new z_2.b_2(1) {
      @Override
      public void createAllTables(g_2 db) {
        // The key is a caller-supplied TEXT id, so inserting an existing id collides rather than
        // adding a row.
        db.I("CREATE TABLE IF NOT EXISTS `soft_maintenance` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.I("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.I("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7f1c5bd4cb897c1fb249cc8f87a1897b')");
      }

      @Override
      public void dropAllTables(g_2 db) {
        db.I("DROP TABLE IF EXISTS `soft_maintenance`");
        final List<? extends w_2.b_2> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (w_2.b_2 _callback : _callbacks) {
            _callback.b(db);
          }
        }
      }

      @Override
      public void onCreate(g_2 db) {
        final List<? extends w_2.b_2> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (w_2.b_2 _callback : _callbacks) {
            _callback.a(db);
          }
        }
      }

      @Override
      public void onOpen(g_2 db) {
        // The connection is stored before tracker setup and callbacks, which may depend on it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends w_2.b_2> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (w_2.b_2 _callback : _callbacks) {
            _callback.c(db);
          }
        }
      }

      @Override
      public void onPreMigrate(g_2 db) {
        c3.b_2.b(db);
      }

      @Override
      public void onPostMigrate(g_2 db) {
      }

      @Override
      public z_2.c_2 onValidateSchema(g_2 db) {
        final HashMap<String, c3.f_2.a_2> _columnsSoftMaintenance = new HashMap<String, c3.f_2.a_2>(1);
        // The single expected column, a non-null TEXT `id` that is primary-key position 1, must
        // match the table's real layout exactly.
        _columnsSoftMaintenance.put("id", new c3.f_2.a_2("id", "TEXT", true, 1, null, 1));
        final HashSet<c3.f_2.c_2> _foreignKeysSoftMaintenance = new HashSet<c3.f_2.c_2>(0);
        final HashSet<c3.f_2.e_2> _indicesSoftMaintenance = new HashSet<c3.f_2.e_2>(0);
        final c3.f_2 _infoSoftMaintenance = new c3.f_2("soft_maintenance", _columnsSoftMaintenance, _foreignKeysSoftMaintenance, _indicesSoftMaintenance);
        final c3.f_2 _existingSoftMaintenance = c3.f_2.a(db, "soft_maintenance");
        // Returns a failed result naming the entity and printing the expected and found layouts.
        if (!_infoSoftMaintenance.equals(_existingSoftMaintenance)) {
          return new z_2.c_2(false, "soft_maintenance(cz.garrimex.sazkabet.maintenance.model.SoftMaintenanceEntity).\n"
                  + " Expected:\n" + _infoSoftMaintenance + "\n"
                  + " Found:\n" + _existingSoftMaintenance);
        }
        return new z_2.c_2(true, null);
      }
    }, "7f1c5bd4cb897c1fb249cc8f87a1897b", "35c73ae4764e42b0a47739db85235058");
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(config.a).c(config.b).b(_openCallback).a();
    final h_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected q_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new q_2(this, _shadowTablesMap, _viewTables, "soft_maintenance");
  }

  @Override
  public void clearAllTables() {
    // The caller must not be on the main thread.
    super.assertNotMainThread();
    // Rows are deleted in one transaction. Checkpoint and VACUUM follow only after endTransaction,
    // because VACUUM is rejected inside a transaction.
    final g_2 _db = super.getOpenHelper().F0();
    try {
      super.beginTransaction();
      _db.I("DELETE FROM `soft_maintenance`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.H0("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.f1()) {
        _db.I("VACUUM");
      }
    }
  }

  @Override
  public MaintenanceDao maintenanceDao() {
    // Lazily built once. The volatile read skips the lock after the first call, and the recheck
    // inside the lock prevents a second instance.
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
  public List<Z2.a_2> getAutoMigrations(
      Map<Class<Object>, Object> autoMigrationSpecsMap) {
    // No automatic migrations are declared, and the list is empty.
    return new ArrayList<Z2.a_2>();
  }

  @Override
  public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
    final Set<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MaintenanceDao.class, MaintenanceDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
