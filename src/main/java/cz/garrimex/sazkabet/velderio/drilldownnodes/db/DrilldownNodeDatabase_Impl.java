/*
 * Backs the drilldown node database with a single `drilldown_nodes` table. It builds the SQLite
 * open helper, creates and checks the schema, tracks changes to the table, empties it on request
 * and hands out one shared DAO. createOpenHelper wraps an OpenHelperDelegate in a RoomOpenHelper,
 * which calls back into createAllTables, onCreate, onOpen and onValidateSchema as the database
 * file is made or opened. onOpen stores the opened database in mDatabase and starts the
 * invalidation tracker before any registered callbacks run.
 */
package cz.garrimex.sazkabet.velderio.drilldownnodes.db;

import androidx.room.migration.Migration;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.DBUtil;

public final class DrilldownNodeDatabase_Impl extends DrilldownNodeDatabase {
    /**
     * Volatile so the double-checked lock in getDrilldownNodeDao hands other threads a fully built
     * DAO.
     */
    private volatile in.DrilldownNodeDao drilldownNodeDao;

    // Creates, drops, opens and validates the schema of the drilldown_nodes table.
    class OpenHelperDelegate extends RoomOpenHelper.Delegate {
        OpenHelperDelegate(int version) {
            super(version);
        }

        @Override
        public void createAllTables(SupportSQLiteDatabase db) {
            // Every column is NOT NULL and `id` is the text primary key; this must stay in step
            // with the column list in onValidateSchema, or opening fails validation.
            db.execSQL("CREATE TABLE IF NOT EXISTS `drilldown_nodes` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `code` TEXT NOT NULL, `displayOrder` INTEGER NOT NULL, `level` TEXT NOT NULL, `parentNodeId` TEXT NOT NULL, PRIMARY KEY(`id`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // INSERT OR REPLACE keeps one row with id 42 however often this runs; the hash string
            // must equal the first hash passed to RoomOpenHelper in createOpenHelper.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5039953ad236cdb09539823491fb6596')");
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase db) {
            db.execSQL("DROP TABLE IF EXISTS `drilldown_nodes`");
            // Callbacks hear onDestructiveMigration only after the table is gone; the null check
            // lets this run when no callback list is set.
            if (DrilldownNodeDatabase_Impl.this.mCallbacks != null) {
                Iterator it = DrilldownNodeDatabase_Impl.this.mCallbacks.iterator();
                while (it.hasNext()) {
                    ((RoomDatabase.Callback) it.next()).onDestructiveMigration(db);
                }
            }
        }

        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            if (DrilldownNodeDatabase_Impl.this.mCallbacks != null) {
                Iterator it = DrilldownNodeDatabase_Impl.this.mCallbacks.iterator();
                while (it.hasNext()) {
                    ((RoomDatabase.Callback) it.next()).onCreate(db);
                }
            }
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            // mDatabase is set before the tracker is initialised and before callbacks run, so both
            // see the opened database.
            DrilldownNodeDatabase_Impl.this.mDatabase = db;
            DrilldownNodeDatabase_Impl.this.internalInitInvalidationTracker(db);
            if (DrilldownNodeDatabase_Impl.this.mCallbacks != null) {
                Iterator it = DrilldownNodeDatabase_Impl.this.mCallbacks.iterator();
                while (it.hasNext()) {
                    ((RoomDatabase.Callback) it.next()).onOpen(db);
                }
            }
        }

        @Override
        public void onPreMigrate(SupportSQLiteDatabase db) {
            // Runs before any migration step.
            DBUtil.dropFtsSyncTriggers(db);
        }

        @Override
        public void onPostMigrate(SupportSQLiteDatabase db) {
        }

        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            // Expected columns: all are required, and only `id` has primary key position 1 while
            // the others have 0.
            HashMap<String, TableInfo.Column> _columnsDrilldownNodes = new HashMap<>(6);
            _columnsDrilldownNodes.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            _columnsDrilldownNodes.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
            _columnsDrilldownNodes.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, 1));
            _columnsDrilldownNodes.put("displayOrder", new TableInfo.Column("displayOrder", "INTEGER", true, 0, null, 1));
            _columnsDrilldownNodes.put("level", new TableInfo.Column("level", "TEXT", true, 0, null, 1));
            _columnsDrilldownNodes.put("parentNodeId", new TableInfo.Column("parentNodeId", "TEXT", true, 0, null, 1));
            HashSet<TableInfo.ForeignKey> _foreignKeysDrilldownNodes = new HashSet<>(0);
            HashSet<TableInfo.Index> _indicesDrilldownNodes = new HashSet<>(0);
            TableInfo _infoDrilldownNodes = new TableInfo("drilldown_nodes", _columnsDrilldownNodes, _foreignKeysDrilldownNodes, _indicesDrilldownNodes);
            TableInfo _existingDrilldownNodes = TableInfo.read(db, "drilldown_nodes");
            // TableInfo.read loads what the file really holds; any difference in columns, types,
            // nullability, key positions, foreign keys or indices makes equals false.
            if (_infoDrilldownNodes.equals(_existingDrilldownNodes)) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            // The failure message names the table and entity class and prints both the expected
            // and found schema.
            return new RoomOpenHelper.ValidationResult(false, "drilldown_nodes(cz.garrimex.sazkabet.velderio.drilldownnodes.entity.DrilldownNodeEntity).\n Expected:\n" + _infoDrilldownNodes + "\n Found:\n" + _existingDrilldownNodes);
        }
    }

    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        // With no shadow tables and no views, the tracker watches only `drilldown_nodes`.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "drilldown_nodes");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws if called on the main thread, since the delete and VACUUM block.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `drilldown_nodes`");
            super.setTransactionSuccessful();
        } finally {
            // Ending the transaction in finally closes it even if the DELETE throws; the WAL
            // checkpoint then writes logged pages back into the main file.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction
            // is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
        // The delegate gets schema version 1; both hash strings go to RoomOpenHelper alongside it.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new OpenHelperDelegate(1), "5039953ad236cdb09539823491fb6596", "2726405b8eb48f3dfbcfe2674a9791da");
        SupportSQLiteOpenHelper.Configuration _sqhelpBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        // The helper factory from the configuration decides which SQLite implementation is opened.
        return config.sqliteOpenHelperFactory.create(_sqhelpBuilder);
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        // No auto-migrations are declared, so an empty list is returned.
        return new ArrayList();
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Maps the DAO interface to the type converters its implementation needs.
        _typeConvertersMap.put(in.DrilldownNodeDao.class, in.DrilldownNodeDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override // cz.garrimex.sazkabet.velderio.drilldownnodes.db.DrilldownNodeDatabase
    public in.DrilldownNodeDao getDrilldownNodeDao() {
        // Fast path without locking; the second null check inside the lock stops two racing
        // callers from each building a DAO.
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
