/*
 * Builds the user database on Room with two tables, user and userinfo, each keyed by an integer
 * id. The open delegate creates both tables and stamps the schema hash on creation, and it drops
 * both for destructive resets. On later opens it checks each table against the expected layout,
 * user first. The two DAOs are built lazily over this database, and the invalidation tracker
 * covers both tables so observing queries re-run after writes. clearAllTables, the tracker and the
 * type-converter map all name the same two tables or DAOs, so adding one means updating each.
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
import app.user.storage.UserInfoStore
import app.user.storage.UserRepository

@Suppress("UNCHECKED_CAST", "LocalVariableName")
internal class UserDatabase_Impl : UserDatabase() {
    /**
     * The DAO is lazy, so it is built on the first getUserDao call and the same instance is
     * returned afterwards.
     */
    private val userDaoLazy: Lazy<UserRepository> = lazy {
        UserDaoImpl(this)
    }

    /**
     * Built on the first getUserInfoDao call, in the same way as userDaoLazy.
     */
    private val userInfoDaoLazy: Lazy<UserInfoStore> = lazy {
        UserInfoDaoImpl(this)
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        // This is version 1, and Room compares the identity hash with the value stored in
        // room_master_table to tell whether the file's schema matches this code.
        val _openDelegate = object : RoomOpenDelegate(1, "f1698e76253143bf1ab1cf8532ac61bf", "b7794f23ea584cd5dec8a1cd3780d27e") {
            override fun createAllTables(connection: SQLiteConnection) {
                // Five columns (firstName, lastName, currencyCode, languageCode, bonusId) allow
                // NULL and the rest are NOT NULL; onValidateSchema must list the same types and
                // nullability.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `firstName` TEXT, `lastName` TEXT, `currencyCode` TEXT, `languageCode` TEXT, `playerId` TEXT NOT NULL, `balance` TEXT NOT NULL, `loggedInTimestamp` INTEGER NOT NULL, `token` TEXT NOT NULL, `lastKeepAliveTimestamp` INTEGER NOT NULL, `bonusId` INTEGER, `complianceTrackingRequired` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // Only id is NOT NULL here, so every other userinfo field may be stored as NULL.
                // id is declared after the data columns but is still the sole primary key.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `userinfo` (`playerId` TEXT, `registrationDate` TEXT, `emailVerified` INTEGER, `paymentVerified` INTEGER, `garriRioVerified` INTEGER, `personalDataVerified` INTEGER, `posPersonalDataVerified` INTEGER, `scanPersonalDataVerified` INTEGER, `lastDepositDate` TEXT, `lastLoginDate` TEXT, `cddVerifiedDate` INTEGER, `lastBetDate` TEXT, `id` INTEGER NOT NULL, `sports` TEXT, `lotteries` TEXT, `games` TEXT, `escratch` TEXT, PRIMARY KEY(`id`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Stores the same identity hash that is passed to the delegate, and OR REPLACE
                // keeps one row in room_master_table.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f1698e76253143bf1ab1cf8532ac61bf')")
            }

            override fun dropAllTables(connection: SQLiteConnection) {
                // Only the two entity tables are dropped here; room_master_table is left in place.
                connection.execSQL("DROP TABLE IF EXISTS `user`")
                connection.execSQL("DROP TABLE IF EXISTS `userinfo`")
            }

            override fun onCreate(connection: SQLiteConnection) {
            }

            override fun onOpen(connection: SQLiteConnection) {
                // Once the connection is open, starts invalidation tracking for the tables named
                // in createInvalidationTracker.
                internalInitInvalidationTracker(connection)
            }

            override fun onPostMigrate(connection: SQLiteConnection) {
            }

            override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                val _columnsUser = LinkedHashMap<String, TableInfo.Column>()
                // The arguments are the name, the declared type, the NOT NULL flag, the position
                // in the primary key (1 for id, 0 elsewhere) and the default value (none).
                _columnsUser["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
                _columnsUser["firstName"] = TableInfo.Column("firstName", "TEXT", false, 0, null, 1)
                _columnsUser["lastName"] = TableInfo.Column("lastName", "TEXT", false, 0, null, 1)
                _columnsUser["currencyCode"] = TableInfo.Column("currencyCode", "TEXT", false, 0, null, 1)
                _columnsUser["languageCode"] = TableInfo.Column("languageCode", "TEXT", false, 0, null, 1)
                // playerId is NOT NULL in user but nullable in userinfo, and each table is
                // validated against its own entry, so the two must be kept apart when editing.
                _columnsUser["playerId"] = TableInfo.Column("playerId", "TEXT", true, 0, null, 1)
                _columnsUser["balance"] = TableInfo.Column("balance", "TEXT", true, 0, null, 1)
                _columnsUser["loggedInTimestamp"] = TableInfo.Column("loggedInTimestamp", "INTEGER", true, 0, null, 1)
                _columnsUser["token"] = TableInfo.Column("token", "TEXT", true, 0, null, 1)
                _columnsUser["lastKeepAliveTimestamp"] = TableInfo.Column("lastKeepAliveTimestamp", "INTEGER", true, 0, null, 1)
                _columnsUser["bonusId"] = TableInfo.Column("bonusId", "INTEGER", false, 0, null, 1)
                _columnsUser["complianceTrackingRequired"] = TableInfo.Column("complianceTrackingRequired", "INTEGER", true, 0, null, 1)
                val _foreignKeysUser = LinkedHashSet<TableInfo.ForeignKey>()
                val _indicesUser = LinkedHashSet<TableInfo.Index>()
                val _infoUser = TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser)
                // Reads the live layout of user from the open connection, so a missing or altered
                // table does not equal the expected layout and fails.
                val _existingUser = TableInfo.read(connection, "user")
                // On a mismatch, validation stops here, so userinfo is not checked and the message
                // shows only the expected and found layouts of user.
                if (!_infoUser.equals(_existingUser)) {
                    return RoomOpenDelegate.ValidationResult(false, "user(cz.garrimex.sazkabet.userdb.model.UserEntity).\n Expected:\n" + _infoUser + "\n Found:\n" + _existingUser)
                }
                val _columnsUserInfo = LinkedHashMap<String, TableInfo.Column>()
                _columnsUserInfo["playerId"] = TableInfo.Column("playerId", "TEXT", false, 0, null, 1)
                _columnsUserInfo["registrationDate"] = TableInfo.Column("registrationDate", "TEXT", false, 0, null, 1)
                _columnsUserInfo["emailVerified"] = TableInfo.Column("emailVerified", "INTEGER", false, 0, null, 1)
                _columnsUserInfo["paymentVerified"] = TableInfo.Column("paymentVerified", "INTEGER", false, 0, null, 1)
                _columnsUserInfo["garriRioVerified"] = TableInfo.Column("garriRioVerified", "INTEGER", false, 0, null, 1)
                _columnsUserInfo["personalDataVerified"] = TableInfo.Column("personalDataVerified", "INTEGER", false, 0, null, 1)
                _columnsUserInfo["posPersonalDataVerified"] = TableInfo.Column("posPersonalDataVerified", "INTEGER", false, 0, null, 1)
                _columnsUserInfo["scanPersonalDataVerified"] = TableInfo.Column("scanPersonalDataVerified", "INTEGER", false, 0, null, 1)
                _columnsUserInfo["lastDepositDate"] = TableInfo.Column("lastDepositDate", "TEXT", false, 0, null, 1)
                _columnsUserInfo["lastLoginDate"] = TableInfo.Column("lastLoginDate", "TEXT", false, 0, null, 1)
                _columnsUserInfo["cddVerifiedDate"] = TableInfo.Column("cddVerifiedDate", "INTEGER", false, 0, null, 1)
                _columnsUserInfo["lastBetDate"] = TableInfo.Column("lastBetDate", "TEXT", false, 0, null, 1)
                // id sits after lastBetDate, as in the CREATE statement, and it is the only NOT
                // NULL column and the primary key.
                _columnsUserInfo["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
                _columnsUserInfo["sports"] = TableInfo.Column("sports", "TEXT", false, 0, null, 1)
                _columnsUserInfo["lotteries"] = TableInfo.Column("lotteries", "TEXT", false, 0, null, 1)
                _columnsUserInfo["games"] = TableInfo.Column("games", "TEXT", false, 0, null, 1)
                _columnsUserInfo["escratch"] = TableInfo.Column("escratch", "TEXT", false, 0, null, 1)
                val _foreignKeysUserInfo = LinkedHashSet<TableInfo.ForeignKey>()
                val _indicesUserInfo = LinkedHashSet<TableInfo.Index>()
                val _infoUserInfo = TableInfo("userinfo", _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo)
                val _existingUserInfo = TableInfo.read(connection, "userinfo")
                // This check is reached only if user matched, and a mismatch reports both layouts
                // of userinfo.
                if (!_infoUserInfo.equals(_existingUserInfo)) {
                    return RoomOpenDelegate.ValidationResult(false, "userinfo(cz.garrimex.sazkabet.userdb.model.UserInfoEntity).\n Expected:\n" + _infoUserInfo + "\n Found:\n" + _existingUserInfo)
                }
                // Both tables match their expected layouts, so validation passes with no message.
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return _openDelegate
    }

    override fun getUserDao(): UserRepository = userDaoLazy.value

    override fun getUserInfoDao(): UserInfoStore = userInfoDaoLazy.value

    /**
     * false means there are no foreign keys to suspend, and the rows of both tables are deleted.
     */
    override fun clearAllTables(): Unit = performClear(false, "user", "userinfo")

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = LinkedHashMap<String, String>()
        val viewTables = LinkedHashMap<String, Set<String>>()
        // Tracks both tables with no shadow or view tables, so observers of user or userinfo are
        // told about writes.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "user", "userinfo")
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        // Each DAO interface maps to the converter classes its implementation reports, and Room
        // uses this map to check that those converters were supplied to the builder.
        _typeConvertersMap[UserRepository::class] = UserDaoImpl.getRequiredConverters()
        _typeConvertersMap[UserInfoStore::class] = UserInfoDaoImpl.getRequiredConverters()
        return _typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        // No auto-migration specs are declared, and createAutoMigrations below returns none.
        val _autoMigrationSpecsSet = LinkedHashSet<KClass<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations = ArrayList<Migration>()
        return _autoMigrations
    }
}
