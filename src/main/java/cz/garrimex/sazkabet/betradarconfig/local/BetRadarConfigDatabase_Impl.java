package cz.garrimex.sazkabet.betradarconfig.local;

import androidx.room.q_2;
import androidx.room.w_2;
import androidx.room.z_2;

import betradardata.BetRadarConfigDao;
import betradardata.BetRadarConfigDaoImpl;

import e3.g_2;
import e3.h_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room open helper for the `licensed_bet_radar` table. The hash passed to z_2 must match the one
 * written to room_master_table, and both must change with any schema change.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BetRadarConfigDatabase_Impl extends BetRadarConfigDatabase {
  private volatile BetRadarConfigDao licensedBetRadarDao;

  @Override
  protected h_2 createOpenHelper(androidx.room.h_2 config) {
    final z_2 _openCallback = new z_2(config, new z_2.b_2(1) {
      @Override
      public void createAllTables(g_2 db) {
        // `id` is assigned by SQLite (AUTOINCREMENT). `sport_code` may be null, which the column
        // info in onValidateSchema must also declare.
        db.I("CREATE TABLE IF NOT EXISTS `licensed_bet_radar` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sport_code` TEXT)");
        db.I("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash that is compared on open. It must equal the first hash
        // string passed to z_2 below.
        db.I("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '34599f352dbf43b74bb844778f235a6d')");
      }

      @Override
      public void dropAllTables(g_2 db) {
        db.I("DROP TABLE IF EXISTS `licensed_bet_radar`");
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
        // mDatabase is set before the tracker and the callbacks run, so they see the open
        // connection.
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
        // Expected columns: `id` is a non-null INTEGER, first in the primary key, and `sport_code`
        // is a nullable TEXT. Any difference from the real table fails validation.
        final HashMap<String, c3.f_2.a_2> _columnsLicensedBetRadar = new HashMap<String, c3.f_2.a_2>(2);
        _columnsLicensedBetRadar.put("id", new c3.f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsLicensedBetRadar.put("sport_code", new c3.f_2.a_2("sport_code", "TEXT", false, 0, null, 1));
        final HashSet<c3.f_2.c_2> _foreignKeysLicensedBetRadar = new HashSet<c3.f_2.c_2>(0);
        final HashSet<c3.f_2.e_2> _indicesLicensedBetRadar = new HashSet<c3.f_2.e_2>(0);
        final c3.f_2 _infoLicensedBetRadar = new c3.f_2("licensed_bet_radar", _columnsLicensedBetRadar, _foreignKeysLicensedBetRadar, _indicesLicensedBetRadar);
        final c3.f_2 _existingLicensedBetRadar = c3.f_2.a(db, "licensed_bet_radar");
        // A mismatch returns false with both layouts in the message rather than throwing here.
        if (!_infoLicensedBetRadar.equals(_existingLicensedBetRadar)) {
          return new z_2.c_2(false, "licensed_bet_radar(cz.garrimex.sazkabet.betradarconfig.local.entity.LicensedBetRadarSport).\n"
                  + " Expected:\n" + _infoLicensedBetRadar + "\n"
                  + " Found:\n" + _existingLicensedBetRadar);
        }
        return new z_2.c_2(true, null);
      }
    }, "34599f352dbf43b74bb844778f235a6d", "8af22736355444eef26f9f50d03d8c6d");
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(config.a).c(config.b).b(_openCallback).a();
    final h_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected q_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only this table is tracked, since there are no shadow tables or views.
    return new q_2(this, _shadowTablesMap, _viewTables, "licensed_bet_radar");
  }

  @Override
  public void clearAllTables() {
    // Blocks the main thread because the delete, checkpoint and VACUUM are all slow.
    super.assertNotMainThread();
    final g_2 _db = super.getOpenHelper().F0();
    try {
      super.beginTransaction();
      _db.I("DELETE FROM `licensed_bet_radar`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction, because SQLite refuses VACUUM inside a transaction. The
      // checkpoint cursor is closed at once, since only the side effect is needed.
      _db.H0("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.f1()) {
        _db.I("VACUUM");
      }
    }
  }

  @Override
  public BetRadarConfigDao betRadarConfigDao() {
    // Double-checked lazy creation. The volatile field lets the unlocked read see a fully built
    // DAO, and the lock keeps it to one instance.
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
  public List<Z2.a_2> getAutoMigrations(
      Map<Class<Object>, Object> autoMigrationSpecsMap) {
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
    _typeConvertersMap.put(BetRadarConfigDao.class, BetRadarConfigDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
