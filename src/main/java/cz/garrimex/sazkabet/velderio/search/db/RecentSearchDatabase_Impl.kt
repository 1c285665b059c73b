/*
 * Builds the concrete recent-search database. It creates the schema in a new file, checks the
 * schema of an existing file, and hands out one lazily built DAO. Room calls the open delegate's
 * hooks as it opens the file: createAllTables for a new database, onValidateSchema for an existing
 * one, and onOpen to set up change tracking. The invalidation tracker watches only the
 * recent_search table, and that is what lets the DAO's observeAll flow emit again after writes.
 */
package cz.garrimex.sazkabet.velderio.search.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress("ktlint:standard:class-naming", "ktlint:standard:max-line-length")
internal class RecentSearchDatabase_Impl : RecentSearchDatabase() {
    /**
     * Lazy, so the DAO is built on the first recentSearchDao() call and the same instance is
     * returned after that.
     */
    private val _recentSearchDao: Lazy<RecentSearchDao> =
        lazy {
            RecentSearchDao_Impl(this)
        }

    override fun createOpenDelegate(): RoomOpenDelegate {
        val _openDelegate =
            object : RoomOpenDelegate(
                version = 1,
                identityHash = "b238477872ed13214fbea1f822355076",
                legacyIdentityHash = "df3e4a3842073610f09dbf1a7a510153",
            ) {
                // Besides creating the data table, this stores the identity hash in
                // room_master_table. On later opens Room compares the stored hash with the
                // delegate's to detect a schema change.
                override fun createAllTables(connection: SQLiteConnection) {
                    connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS `recent_search` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT" +
                            " NULL, `value` TEXT NOT NULL, `number_of_usages` INTEGER NOT NULL, `last_used` TEXT NOT" +
                            " NULL)",
                    )
                    connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
                    )
                    connection.execSQL(
                        "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b238477872ed13214fbea1f822355076')",
                    )
                }

                override fun onCreate(connection: SQLiteConnection) {
                }

                override fun onPreMigrate(connection: SQLiteConnection) {
                    // Removes FTS sync triggers before migrations run. This schema declares no FTS
                    // tables.
                    dropFtsSyncTriggers(connection)
                }

                override fun onPostMigrate(connection: SQLiteConnection) {
                }

                override fun onOpen(connection: SQLiteConnection) {
                    // Starts change tracking on this connection, so writes to recent_search
                    // invalidate any flows that observe it.
                    internalInitInvalidationTracker(connection)
                }

                // Called when Room recreates the database destructively. Only the data table is
                // dropped here.
                override fun dropAllTables(connection: SQLiteConnection) {
                    connection.execSQL("DROP TABLE IF EXISTS `recent_search`")
                }

                override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                    val _columnsRecentSearch: MutableMap<String, TableInfo.Column> =
                        mutableMapOf()
                    // The Column arguments are name, SQL type, not-null, primary-key position (1
                    // for id, 0 for the other columns), default value, and where the column was
                    // defined.
                    _columnsRecentSearch.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    _columnsRecentSearch.put("value", TableInfo.Column("value", "TEXT", true, 0, null, 1))
                    _columnsRecentSearch.put(
                        "number_of_usages",
                        TableInfo.Column("number_of_usages", "INTEGER", true, 0, null, 1),
                    )
                    _columnsRecentSearch.put(
                        "last_used",
                        TableInfo.Column("last_used", "TEXT", true, 0, null, 1),
                    )
                    val _foreignKeysRecentSearch: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                    val _indicesRecentSearch: MutableSet<TableInfo.Index> = mutableSetOf()
                    val _infoRecentSearch: TableInfo =
                        TableInfo(
                            "recent_search",
                            _columnsRecentSearch,
                            _foreignKeysRecentSearch,
                            _indicesRecentSearch,
                        )
                    // Reads the live table's description and compares it with the expected one on
                    // columns, foreign keys and indices. Any difference returns a failed result
                    // carrying both descriptions for the error message.
                    val _existingRecentSearch: TableInfo = read(connection, "recent_search")
                    if (!_infoRecentSearch.equals(_existingRecentSearch)) {
                        return RoomOpenDelegate.ValidationResult(
                            false,
                            "recent_search(cz.garrimex.sazkabet.velderio.search.db.entity.RecentSearchEntity).\n" +
                                " Expected:\n" +
                                "$_infoRecentSearch\n" +
                                " Found:\n" +
                                "$_existingRecentSearch",
                        )
                    }
                    return RoomOpenDelegate.ValidationResult(true, null)
                }
            }
        return _openDelegate
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap = mutableMapOf<String, String>()
        val _viewTables = mutableMapOf<String, Set<String>>()
        // No shadow tables or views are registered, so only direct writes to recent_search are
        // reported.
        return InvalidationTracker(
            this,
            _shadowTablesMap,
            _viewTables,
            "recent_search",
        )
    }

    public override fun clearAllTables() {
        // false means there are no foreign keys to handle while the table's rows are deleted.
        super.performClear(false, "recent_search")
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
        mutableMapOf(RecentSearchDao::class to RecentSearchDao_Impl.getRequiredConverters())

    /**
     * This version-1 schema has no auto migrations, so both the spec set and the migration list
     * are empty.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

    override fun recentSearchDao(): RecentSearchDao = _recentSearchDao.value
}
