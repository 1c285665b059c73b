package cz.garrimex.sazkabet.sgd.auth.db;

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

import credentials.SgdCredentialsDao;
import credentials.SgdCredentialsDao_Impl;

/**
 * A single-table database for stored credentials. Its getter, schema check and clearing follow the
 * same pattern as FavouritesDatabase_Impl.
 */
public final class SgdCredentialsDatabase_Impl extends SgdCredentialsDatabase {
  private volatile SgdCredentialsDao credentialsDao;

  /**
   * Double-checked locking on the volatile field yields at most one SgdCredentialsDao_Impl per
   * database instance.
   */
  @Override
  public SgdCredentialsDao credentialsDao() {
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
  protected h_2 createOpenHelper(androidx.room.h_2 config) {
    // The hash written into room_master_table must stay equal to the first string passed after
    // this callback.
    final z_2 _openCallback = new z_2(config, new z_2.b_2(1) {
      @Override
      public void createAllTables(g_2 _db) {
        // id is a plain integer primary key without AUTOINCREMENT, so rows are told apart only by
        // the id value, and writing the same id twice conflicts. All three token columns reject
        // null.
        _db.E("CREATE TABLE IF NOT EXISTS `sgd_credentials` (`accessToken` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `playerId` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.E("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.E("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7d36d0efef59d2ef227f0e0c553bef44')");
      }

      @Override
      public void dropAllTables(g_2 _db) {
        _db.E("DROP TABLE IF EXISTS `sgd_credentials`");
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
        // These four entries must match the CREATE TABLE statement in name, type and nullability.
        // Any difference fails validation with the expected and found descriptions.
        final HashMap<String, y3.f_2.a_2> _columns = new HashMap<String, y3.f_2.a_2>(4);
        _columns.put("accessToken", new y3.f_2.a_2("accessToken", "TEXT", true, 0, null, 1));
        _columns.put("refreshToken", new y3.f_2.a_2("refreshToken", "TEXT", true, 0, null, 1));
        _columns.put("playerId", new y3.f_2.a_2("playerId", "TEXT", true, 0, null, 1));
        _columns.put("id", new y3.f_2.a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<y3.f_2.c_2> _foreignKeys = new HashSet<y3.f_2.c_2>(0);
        final HashSet<y3.f_2.e_2> _indices = new HashSet<y3.f_2.e_2>(0);
        final y3.f_2 _info = new y3.f_2("sgd_credentials", _columns, _foreignKeys, _indices);
        final y3.f_2 _existing = y3.f_2.a(_db, "sgd_credentials");
        if (! _info.equals(_existing)) {
          return new z_2.c_2(false, "sgd_credentials(cz.garrimex.sazkabet.sgd.auth.model.SgdCredentials).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new z_2.c_2(true, null);
      }
    }, "7d36d0efef59d2ef227f0e0c553bef44", "a486788c96afc51cc570c082c105838c");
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
    // sgd_credentials is the only tracked table.
    return new q_2(this, _shadowTablesMap, _viewTables, "sgd_credentials");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final g_2 _db = super.getOpenHelper().w0();
    try {
      // The delete and its commit form one transaction. The checkpoint in the finally block runs
      // whether or not the delete succeeded.
      super.beginTransaction();
      _db.E("DELETE FROM `sgd_credentials`");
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
    return new ArrayList();
  }

  @Override
  public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<Object>>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SgdCredentialsDao.class, SgdCredentialsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
