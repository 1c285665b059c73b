/*
 * Concrete Room database for drilldown nodes: it creates, drops, validates and clears the single
 * drilldown_nodes table and hands out one lazily built DrilldownNodeDaoImpl. Room calls the open
 * delegate to create tables on first use and to compare the stored schema with the expected
 * columns. The invalidation tracker watches the same table, so observers learn of writes. The
 * table definition is repeated in createAllTables, onValidateSchema and the DAO's SQL, so any
 * column change must be made in all three.
 */
package cz.garrimex.sazkabet.drilldownnodes.db

import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import drilldown.DrilldownRepository

import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "ktlint:standard:class-signature",
)
class DrilldownNodeDatabase_Impl : DrilldownNodeDatabase() {
    /**
     * Lazy, so the DAO is created on first request and the same instance is returned afterwards.
     */
    private val drilldownNodeDaoLazy: Lazy<DrilldownRepository> = lazy {
        DrilldownNodeDaoImpl(this)
    }

    protected override fun createOpenDelegate(): RoomOpenDelegate {
        // Schema version 1; the first identity string is the same value that createAllTables
        // writes into room_master_table.
        val _openDelegate = object : RoomOpenDelegate(1,
                "5039953ad236cdb09539823491fb6596", "27e2a7304bccb7740219561661b7b567") {
            public override fun createAllTables(connection: SQLiteConnection) {
                // Every column is NOT NULL and id is the primary key, which matches the DAO's
                // non-null reads and its replace-by-id insert.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `drilldown_nodes` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `code` TEXT NOT NULL, `displayOrder` INTEGER NOT NULL, `level` TEXT NOT NULL, `parentNodeId` TEXT NOT NULL, PRIMARY KEY(`id`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Row id 42 holds the identity string, and OR REPLACE keeps only one such row.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5039953ad236cdb09539823491fb6596')")
            }

            public override fun dropAllTables(connection: SQLiteConnection) {
                // Only the data table is dropped; room_master_table is left in place.
                connection.execSQL("DROP TABLE IF EXISTS `drilldown_nodes`")
            }

            public override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            public override fun onPostMigrate(connection: SQLiteConnection) {
            }

            public override fun onOpen(connection: SQLiteConnection) {
                // Starts table tracking on every open so later writes to drilldown_nodes can
                // notify observers.
                internalInitInvalidationTracker(connection)
            }

            public override fun onCreate(connection: SQLiteConnection) {
            }

            public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                val _columnsDrilldownNodes: MutableMap<String, TableInfo.Column> = mutableMapOf()
                // Arguments are name, type, not-null flag, primary key position and default; only
                // id has key position 1, and every other column has 0.
                _columnsDrilldownNodes.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                _columnsDrilldownNodes.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
                _columnsDrilldownNodes.put("code", TableInfo.Column("code", "TEXT", true, 0, null, 1))
                _columnsDrilldownNodes.put("displayOrder", TableInfo.Column("displayOrder", "INTEGER",
                        true, 0, null, 1))
                _columnsDrilldownNodes.put("level", TableInfo.Column("level", "TEXT", true, 0, null, 1))
                _columnsDrilldownNodes.put("parentNodeId", TableInfo.Column("parentNodeId", "TEXT", true,
                        0, null, 1))
                // No foreign keys or indices are expected, so any found on disk also count as a
                // mismatch.
                val _foreignKeysDrilldownNodes: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesDrilldownNodes: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoDrilldownNodes: TableInfo = TableInfo("drilldown_nodes", _columnsDrilldownNodes,
                        _foreignKeysDrilldownNodes, _indicesDrilldownNodes)
                val _existingDrilldownNodes: TableInfo = read(connection, "drilldown_nodes")
                // Any difference, such as level stored as INTEGER instead of TEXT, fails
                // validation, and the message shows the expected and found table info.
                if (!_infoDrilldownNodes.equals(_existingDrilldownNodes)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                            |drilldown_nodes(cz.garrimex.sazkabet.drilldownnodes.entity.DrilldownNodeEntity).
                            | Expected:
                            |${_infoDrilldownNodes}
                            | Found:
                            |${_existingDrilldownNodes}
                            """.trimMargin())
                }
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return _openDelegate
    }

    protected override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        // No shadow or view tables are mapped, so only drilldown_nodes is tracked.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "drilldown_nodes")
    }

    public override fun clearAllTables() {
        // false says there are no foreign keys to handle; the call empties the rows but keeps the
        // table.
        super.performClear(false, "drilldown_nodes")
    }

    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        // Keyed by the DAO interface; the empty list tells Room that no converter instances must
        // be supplied.
        _typeConvertersMap.put(DrilldownRepository::class,
                DrilldownNodeDaoImpl.Companion.typeConverters)
        return _typeConvertersMap
    }

    /**
     * No auto migrations are declared, so this method and createAutoMigrations return empty
     * collections.
     */
    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
            AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    /**
     * Returns the single DAO instance created on first use.
     */
    public override fun getDrilldownNodeDao(): DrilldownRepository = drilldownNodeDaoLazy.value
}
