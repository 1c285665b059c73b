/*
 * Builds the preferences database on Room. The open delegate creates, drops and checks the single
 * preferences table, while the rest of the class tells Room which table to track and clear and
 * which DAO to hand out. On open, Room uses the delegate's version and identity hash to choose
 * between creating tables, migrating and validating. onOpen then starts invalidation tracking,
 * which the DAO's flow needs in order to re-emit.
 */
package cz.garrimex.sazkabet.userdb.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass
import app.user.storage.PreferencesStore

@Suppress("UNCHECKED_CAST", "LocalVariableName")
internal class PreferencesDatabase_Impl : PreferencesDatabase() {
    /**
     * The DAO is lazy, so it is built on first request and the same instance, bound to this
     * database, is returned afterwards.
     */
    private val preferencesDaoLazy: Lazy<PreferencesStore> = lazy {
        PreferenceDao_Impl(this)
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        // Room compares this schema version and identity hash with the value stored in
        // room_master_table to tell whether the file was made for this schema.
        val _openDelegate = object : RoomOpenDelegate(1, "b8911dee32a45283db29eab93e6b76f2", "ac8cb22ee4ce2c76c169b1b098745b81") {
            override fun createAllTables(connection: SQLiteConnection) {
                // Both columns are NOT NULL and id is the primary key, which must match the layout
                // onValidateSchema expects.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `preferences` (`showBalance` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Records this schema's identity hash so a later open can compare it, and OR
                // REPLACE keeps a single row in room_master_table.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b8911dee32a45283db29eab93e6b76f2')")
            }

            override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `preferences`")
            }

            override fun onCreate(connection: SQLiteConnection) {
            }

            override fun onOpen(connection: SQLiteConnection) {
                // Sets up the tracker from createInvalidationTracker on this connection, so flows
                // over preferences re-run after writes.
                internalInitInvalidationTracker(connection)
            }

            override fun onPostMigrate(connection: SQLiteConnection) {
            }

            override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                val _columnsPreferences = LinkedHashMap<String, TableInfo.Column>()
                // The arguments are the name, the declared type, the NOT NULL flag, the position
                // in the primary key (0 means not part of it) and the default value; id is the
                // only key column.
                _columnsPreferences["showBalance"] = TableInfo.Column("showBalance", "INTEGER", true, 0, null, 1)
                _columnsPreferences["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
                val _foreignKeysPreferences = LinkedHashSet<TableInfo.ForeignKey>()
                val _indicesPreferences = LinkedHashSet<TableInfo.Index>()
                val _infoPreferences = TableInfo("preferences", _columnsPreferences, _foreignKeysPreferences, _indicesPreferences)
                // Reads the table as it exists in the file. Any difference from the expected
                // layout fails validation, and the message shows both layouts.
                val _existingPreferences = TableInfo.read(connection, "preferences")
                if (!_infoPreferences.equals(_existingPreferences)) {
                    return RoomOpenDelegate.ValidationResult(false, "preferences(cz.garrimex.sazkabet.userdb.model.PreferencesEntity).\n Expected:\n" + _infoPreferences + "\n Found:\n" + _existingPreferences)
                }
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return _openDelegate
    }

    override fun getPreferenceDao(): PreferencesStore = preferencesDaoLazy.value

    /**
     * false tells Room there are no foreign keys to suspend while it deletes the rows of
     * preferences.
     */
    override fun clearAllTables(): Unit = performClear(false, "preferences")

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = LinkedHashMap<String, String>()
        val viewTables = LinkedHashMap<String, Set<String>>()
        // There are no shadow or view tables, and only preferences is tracked, the same name the
        // DAO's createFlow listens to.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "preferences")
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        // The map is keyed by the DAO interface, and its empty list means no converter instances
        // must be supplied.
        _typeConvertersMap[PreferencesStore::class] = PreferenceDao_Impl.getRequiredTypeConverters()
        return _typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        // No auto-migration specs are declared, and createAutoMigrations below likewise returns
        // none.
        val _autoMigrationSpecsSet = LinkedHashSet<KClass<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations = ArrayList<Migration>()
        return _autoMigrations
    }
}
