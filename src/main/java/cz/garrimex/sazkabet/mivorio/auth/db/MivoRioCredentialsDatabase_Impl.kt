/*
 * Builds and checks the SQLite schema behind MivoRioCredentialsDatabase for Room. The open
 * delegate creates the credentials table and Room's master table holding IDENTITY_HASH. When the
 * database opens, it checks that the live table matches the expected columns. The DAO is created
 * lazily over this same database, and TABLE is the name shared by the schema, the invalidation
 * tracker, clearAllTables and the DAO's SQL.
 */
package cz.garrimex.sazkabet.mivorio.auth.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import favourites.dao.FavouriteDao
import kotlin.reflect.KClass

/**
 * The Room implementation of [MivoRioCredentialsDatabase]: one table, `mivorio_credentials`.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal class MivoRioCredentialsDatabase_Impl : MivoRioCredentialsDatabase() {
    /**
     * Built on the first credentialsDao() call, then the same instance is returned.
     */
    private val credentialsDao: Lazy<FavouriteDao> = lazy { MivoRioCredentialsDao_Impl(this) }

    override fun createOpenDelegate(): RoomOpenDelegate {
        // Version 1; the same hash is passed as both the identity hash and the legacy hash.
        return object : RoomOpenDelegate(1, IDENTITY_HASH, IDENTITY_HASH) {
            override fun createAllTables(connection: SQLiteConnection) {
                // id is the primary key, so each id has at most one row; every column is NOT NULL.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `$TABLE` (`accessToken` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `playerId` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Row 42 stores the schema hash that Room compares on later opens.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
            }

            override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `$TABLE`")
            }

            override fun onCreate(connection: SQLiteConnection) {
            }

            override fun onOpen(connection: SQLiteConnection) {
                // Sets up change tracking for the table so that observers hear of writes.
                internalInitInvalidationTracker(connection)
            }

            override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            override fun onPostMigrate(connection: SQLiteConnection) {
            }

            override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                val columns = mutableMapOf<String, TableInfo.Column>()
                columns["accessToken"] = TableInfo.Column("accessToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columns["refreshToken"] = TableInfo.Column("refreshToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columns["playerId"] = TableInfo.Column("playerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                // Primary-key position 1 marks id as the only key column; 0 means the column is
                // not part of the key.
                columns["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                val expected = TableInfo(TABLE, columns, mutableSetOf(), mutableSetOf())
                val existing = read(connection, TABLE)
                // Any difference in column type, nullability or key, or an extra or missing
                // column, fails validation, and the message shows both schemas.
                if (expected != existing) {
                    return RoomOpenDelegate.ValidationResult(false, "$TABLE(auth.credentials.MivoRioCredentials).\n Expected:\n$expected\n Found:\n$existing")
                }
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
    }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, mutableMapOf(), mutableMapOf(), TABLE)

    override fun clearAllTables() {
        // false: no foreign keys need to be switched off before the delete.
        super.performClear(false, TABLE)
    }

    /**
     * Keyed by the DAO interface; the list is empty, so no converters must be supplied.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
        mapOf(FavouriteDao::class to MivoRioCredentialsDao_Impl.getTypeConverters())

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = emptySet()

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        emptyList()

    override fun credentialsDao(): FavouriteDao = credentialsDao.value

    companion object {
        const val TABLE = "mivorio_credentials"
        private const val IDENTITY_HASH = "5b0e3f3c2e0a4c8f9d1b7a6e4c2d0f11"
    }
}
