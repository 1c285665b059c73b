package cz.garrimex.sazkabet.velderio.drilldownnodes.db;

import a4.g_2;
import a4.h_2;

import androidx.room.q_2;
import androidx.room.w_2;
import androidx.room.z_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import y3.b_2;
import y3.f_2;

public final class DrilldownNodeDatabase_Impl extends DrilldownNodeDatabase {
    private volatile in.DrilldownNodeDao drilldownNodeDao;

    // Creates, drops, opens and validates the schema of the drilldown_nodes table.
    class OpenHelperDelegate extends z_2.b_2 {
        OpenHelperDelegate(int version) {
            super(version);
        }

        @Override
        public void createAllTables(g_2 db) {
            db.E("CREATE TABLE IF NOT EXISTS `drilldown_nodes` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `code` TEXT NOT NULL, `displayOrder` INTEGER NOT NULL, `level` TEXT NOT NULL, `parentNodeId` TEXT NOT NULL, PRIMARY KEY(`id`))");
            db.E("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // The hash stored in row 42 must equal the first hash passed to the open callback in
            // createOpenHelper; if the schema changes and the two differ, opening the database
            // fails the identity check.
            db.E("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5039953ad236cdb09539823491fb6596')");
        }

        @Override
        public void dropAllTables(g_2 db) {
            db.E("DROP TABLE IF EXISTS `drilldown_nodes`");
            if (DrilldownNodeDatabase_Impl.this.mCallbacks != null) {
                Iterator it = DrilldownNodeDatabase_Impl.this.mCallbacks.iterator();
                while (it.hasNext()) {
                    ((w_2.b_2) it.next()).b(db);
                }
            }
        }

        @Override
        public void onCreate(g_2 db) {
            if (DrilldownNodeDatabase_Impl.this.mCallbacks != null) {
                Iterator it = DrilldownNodeDatabase_Impl.this.mCallbacks.iterator();
                while (it.hasNext()) {
                    ((w_2.b_2) it.next()).a(db);
                }
            }
        }

        @Override
        public void onOpen(g_2 db) {
            // The opened database is stored before the callbacks run, so callbacks can already use
            // it.
            DrilldownNodeDatabase_Impl.this.mDatabase = db;
            DrilldownNodeDatabase_Impl.this.internalInitInvalidationTracker(db);
            if (DrilldownNodeDatabase_Impl.this.mCallbacks != null) {
                Iterator it = DrilldownNodeDatabase_Impl.this.mCallbacks.iterator();
                while (it.hasNext()) {
                    ((w_2.b_2) it.next()).c(db);
                }
            }
        }

        @Override
        public void onPreMigrate(g_2 db) {
            b_2.b(db);
        }

        @Override
        public void onPostMigrate(g_2 db) {
        }

        @Override
        public z_2.c_2 onValidateSchema(g_2 db) {
            // These six expected columns must match the CREATE TABLE statement in createAllTables
            // in name, type, NOT NULL and primary-key position (1 for id, 0 for the rest); any
            // difference fails validation.
            HashMap<String, f_2.a_2> _columnsDrilldownNodes = new HashMap<>(6);
            _columnsDrilldownNodes.put("id", new f_2.a_2("id", "TEXT", true, 1, null, 1));
            _columnsDrilldownNodes.put("name", new f_2.a_2("name", "TEXT", true, 0, null, 1));
            _columnsDrilldownNodes.put("code", new f_2.a_2("code", "TEXT", true, 0, null, 1));
            _columnsDrilldownNodes.put("displayOrder", new f_2.a_2("displayOrder", "INTEGER", true, 0, null, 1));
            _columnsDrilldownNodes.put("level", new f_2.a_2("level", "TEXT", true, 0, null, 1));
            _columnsDrilldownNodes.put("parentNodeId", new f_2.a_2("parentNodeId", "TEXT", true, 0, null, 1));
            HashSet<f_2.c_2> _foreignKeysDrilldownNodes = new HashSet<>(0);
            HashSet<f_2.e_2> _indicesDrilldownNodes = new HashSet<>(0);
            f_2 _infoDrilldownNodes = new f_2("drilldown_nodes", _columnsDrilldownNodes, _foreignKeysDrilldownNodes, _indicesDrilldownNodes);
            f_2 _existingDrilldownNodes = f_2.a(db, "drilldown_nodes");
            if (_infoDrilldownNodes.equals(_existingDrilldownNodes)) {
                return new z_2.c_2(true, null);
            }
            // The message shows the expected and found table info side by side so a schema
            // mismatch can be diagnosed.
            return new z_2.c_2(false, "drilldown_nodes(cz.garrimex.sazkabet.velderio.drilldownnodes.entity.DrilldownNodeEntity).\n Expected:\n" + _infoDrilldownNodes + "\n Found:\n" + _existingDrilldownNodes);
        }
    }

    @Override // androidx.room.w_2
    protected q_2 createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // Only drilldown_nodes is observed; any added table must also be listed here, or queries
        // on it never see invalidation.
        return new q_2(this, shadowTablesMap, viewTables, "drilldown_nodes");
    }

    @Override // androidx.room.w_2
    public void clearAllTables() {
        super.assertNotMainThread();
        g_2 _db = super.getOpenHelper().w0();
        try {
            super.beginTransaction();
            _db.E("DELETE FROM `drilldown_nodes`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint and VACUUM run after endTransaction, because SQLite rejects VACUUM
            // inside an open transaction.
            _db.y0("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.W0()) {
                _db.E("VACUUM");
            }
        }
    }

    @Override // androidx.room.w_2
    protected h_2 createOpenHelper(androidx.room.h_2 config) {
        // Schema version 1 must match the version the identity hash was computed for.
        z_2 _openCallback = new z_2(config, new OpenHelperDelegate(1), "5039953ad236cdb09539823491fb6596", "2726405b8eb48f3dfbcfe2674a9791da");
        h_2.b_2 _sqhelpBuilder = h_2.b_2.a(config.a).c(config.b).b(_openCallback).a();
        return config.c.a(_sqhelpBuilder);
    }

    @Override // androidx.room.w_2
    public List<v3.a_2> getAutoMigrations(Map<Class<Object>, Object> specs) {
        // No automatic migrations are defined, so only version 1 is supported here.
        return new ArrayList();
    }

    @Override // androidx.room.w_2
    public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.w_2
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(in.DrilldownNodeDao.class, in.DrilldownNodeDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override // cz.garrimex.sazkabet.velderio.drilldownnodes.db.DrilldownNodeDatabase
    public in.DrilldownNodeDao getDrilldownNodeDao() {
        // Double-checked locking on the volatile field: the fast path skips the lock, and the
        // synchronized block creates at most one DAO per database instance.
        if (this.drilldownNodeDao != null) {
            return this.drilldownNodeDao;
        }
        synchronized (this) {
            if (this.drilldownNodeDao == null) {
                this.drilldownNodeDao = new in.DrilldownNodeDao_Impl(this);
            }
        }
        return this.drilldownNodeDao;
    }
}
