/*
 * Implements the abstract consent database. It creates the consents table, checks an existing
 * table against the expected shape, tracks changes to it and lazily builds one DAO. A fresh
 * database goes through createAllTables, while an existing one is checked by onValidateSchema,
 * which reports the Expected and Found shapes on a mismatch. The delegate's version 1 matches the
 * annotation, and its first hash is the one stored in room_master_table.
 */
package cz.garrimex.bravovel.db

import androidx.room.util.dropFtsSyncTriggers
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

public class BravoVelDatabase_Impl : BravoVelDatabase() {
    /**
     * Built on the first call to consentDao() and reused after that. Kotlin's default lazy is
     * synchronized, so concurrent first calls still yield a single instance bound to this
     * database.
     */
    private val _consentDao: Lazy<ConsentDao> = lazy { ConsentDao_Impl(this) }

    protected override fun createOpenDelegate(): RoomOpenDelegate =
        object : RoomOpenDelegate(1, "73f695501e37b89005775f331d3ae57d", "019a2220f8d234b796f27c234dd564e9") {
            public override fun onCreate(connection: SQLiteConnection) { }

            public override fun onOpen(connection: SQLiteConnection) {
                // Starts change tracking on each opened connection, so observing queries learn
                // about writes to consents.
                internalInitInvalidationTracker(connection)
            }

            public override fun onPostMigrate(connection: SQLiteConnection) { }

            public override fun onPreMigrate(connection: SQLiteConnection) {
                // Removes full-text-search sync triggers before any migration step runs.
                dropFtsSyncTriggers(connection)
            }

            public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                val buffer: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
                // The fourth argument is the primary-key position: purpose is key column 1, and
                // the other columns are not keys. Only statusChangedAt may be null, mirroring the
                // CREATE TABLE statement.
                buffer.put("purpose", TableInfo.Column("purpose", "TEXT", true, 1, null, 1))
                buffer.put("status", TableInfo.Column("status", "TEXT", true, 0, null, 1))
                buffer.put("statusChangedAt", TableInfo.Column("statusChangedAt", "TEXT", false, 0, null, 1))
                val buffer_1: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
                val buffer_2: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
                val _info: TableInfo = TableInfo("consents", buffer, buffer_1, buffer_2)
                val _existing: TableInfo = TableInfo.read(connection, "consents")
                // Equality covers columns, foreign keys and indices. Any index or foreign key on
                // the existing table fails validation, and so does a changed column type or
                // nullability.
                if (!_info.equals(_existing)) {
                    return RoomOpenDelegate.ValidationResult(
                        false,
                        ("""
                            |consents(cz.garrimex.bravovel.model.entity.ConsentEntity).
                            | Expected:
                            |""".trimMargin()) + _info + "\n Found:\n" + _existing,
                    )
                }
                return RoomOpenDelegate.ValidationResult(true, null)
            }

            public override fun createAllTables(connection: SQLiteConnection) {
                connection.execSQL("CREATE TABLE IF NOT EXISTS `consents` (`purpose` TEXT NOT NULL, `status` TEXT NOT NULL, `statusChangedAt` TEXT, PRIMARY KEY(`purpose`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Stores the same identity hash the delegate carries, so later opens can tell
                // whether the stored schema still matches.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '73f695501e37b89005775f331d3ae57d')")
            }

            public override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `consents`")
            }
        }

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowsMap: MutableMap<String, String> = mutableMapOf<String, String>()
        val viewTables: MutableMap<String, Set<String>> = mutableMapOf<String, Set<String>>()
        // Only consents is tracked, and the empty maps mean there are no full-text-search shadow
        // tables and no views.
        return InvalidationTracker(this, shadowsMap, viewTables, "consents")
    }

    public override fun clearAllTables() {
        // false marks that there are no foreign keys to handle while clearing, consistent with the
        // empty foreign-key set used in validation.
        super@BravoVelDatabase_Impl.performClear(false, "consents")
    }

    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val map: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf<KClass<*>, List<KClass<*>>>()
        // Lets Room check that every converter the DAO implementation lists is available.
        map.put(ConsentDao::class, ConsentDao_Impl.getRequiredConverters())
        return map
    }

    /**
     * There are no auto-migration specs or auto-migrations at version 1, so this method and the
     * next return empty collections.
     */
    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf<KClass<out AutoMigrationSpec>>()

    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val autoMigrations = mutableListOf<Migration>()
        return autoMigrations
    }

    public override fun consentDao(): ConsentDao = _consentDao.value
}
