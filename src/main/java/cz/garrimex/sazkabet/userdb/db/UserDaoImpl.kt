/*
 * Maps UserEntity objects to and from rows of the user table through Room's SQLite connection API,
 * storing balance as text through BigDecimalConverter and the boolean flag as an integer. Writes
 * (saveUser, updateBalance, updateTimestamp, clear) go through performSuspending as non-read-only
 * transactional work. getUser reads once, while observeUser re-runs the same query whenever the
 * user table changes. Both reads take only the first row the query returns, so the code works with
 * the table as a single-user store. saveUser replaces a conflicting row, and both update methods
 * change every row. The insert adapter and the converter are built once per instance and shared by
 * all methods.
 */
package cz.garrimex.sazkabet.userdb.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import app.converters.BigDecimalConverter
import androidx.room.coroutines.createFlow
import app.user.storage.UserRepository
import app.user.UserEntity
import kotlinx.coroutines.flow.Flow
import java.math.BigDecimal
import kotlin.reflect.KClass
import androidx.sqlite.SQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending

/**
 * DAO implementation for the `user` table.
 */
class UserDaoImpl(
    __db: RoomDatabase,
) : UserRepository() {
    /**
     * Database that every query and transaction in this class runs against; assigned in init from
     * the constructor parameter.
     */
    private val __db: RoomDatabase

    /**
     * Insert adapter built once in init and used only by saveUser; its SQL and bind order define
     * how an entity becomes one row.
     */
    private val __insertionAdapterOfUserEntity: EntityInsertAdapter<UserEntity>

    /**
     * Single converter instance shared by the adapter's bind, by both read paths and by
     * updateBalance, so balance is written and parsed in one text format throughout.
     */
    private val bigDecimalConverter: BigDecimalConverter = BigDecimalConverter()

    init {
        this.__db = __db
        this.__insertionAdapterOfUserEntity = object : EntityInsertAdapter<UserEntity>() {
            // INSERT OR REPLACE deletes a row that conflicts on a key or unique constraint and
            // inserts the new one instead of failing. The column list order fixes the 1-based
            // placeholder indexes used in bind below.
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `user` (`id`,`firstName`,`lastName`,`currencyCode`,`languageCode`,`playerId`,`balance`,`loggedInTimestamp`,`token`,`lastKeepAliveTimestamp`,`bonusId`,`complianceTrackingRequired`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

            // Binds each entity field to the placeholder matching its position in the column list
            // (id is 1, complianceTrackingRequired is 12). Nullable fields get bindNull, and the
            // others are bound directly. For example, bonusId = 7 binds 7L at index 11, and
            // bonusId = null binds NULL there.
            protected override fun bind(statement: SQLiteStatement, entity: UserEntity) {
                statement.bindLong(1, entity.id)
                if (entity.firstName == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, entity.firstName)
                }
                if (entity.lastName == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, entity.lastName)
                }
                if (entity.currencyCode == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, entity.currencyCode)
                }
                if (entity.languageCode == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, entity.languageCode)
                }
                statement.bindText(6, entity.playerId)
                // Balance is stored as converter text rather than a number; if format returns
                // null, the column is set to NULL, which the read methods later refuse with an
                // error.
                val _tmp: String? = getBigDecimalConverter().format(entity.balance)
                if (_tmp == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmp)
                }
                statement.bindLong(8, entity.loggedInTimestamp)
                statement.bindText(9, entity.token)
                statement.bindLong(10, entity.lastKeepAliveTimestamp)
                if (entity.bonusId == null) {
                    statement.bindNull(11)
                } else {
                    // The Int is widened to Long because the statement binds integers only as
                    // 64-bit values; the read path narrows it back with toInt.
                    statement.bindLong(11, entity.bonusId.toLong())
                }
                // The Boolean is stored as 1 or 0; the read methods treat any nonzero value as
                // true.
                val _tmp_1: Int = if (entity.complianceTrackingRequired) 1 else 0
                statement.bindLong(12, _tmp_1.toLong())
            }
        }
    }

    private fun getBigDecimalConverter(): BigDecimalConverter = bigDecimalConverter

    /**
     * Deletes every row of user in a write transaction; afterwards getUser returns null, and
     * observeUser re-emits null because the table was changed.
     */
    override suspend fun clear() {
        // The flags mean not read-only and run in a transaction, so the delete commits as one
        // unit.
        return performSuspending(__db, false, true) { _connection ->
            val _sql: String = "DELETE FROM user"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // The DELETE runs with a single step; closing in finally releases the prepared
                // statement even if step throws.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns the first row as a UserEntity, or null when the table is empty. Column indexes are
     * looked up by name before stepping, so a missing column throws at once instead of reading a
     * wrong index.
     */
    override suspend fun getUser(): UserEntity? {
        val _sql: String = "SELECT * FROM user LIMIT 1"
        // Read-only and without a transaction, since only one SELECT runs.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
                val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
                val _columnIndexOfCurrencyCode: Int = getColumnIndexOrThrow(_stmt, "currencyCode")
                val _columnIndexOfLanguageCode: Int = getColumnIndexOrThrow(_stmt, "languageCode")
                val _columnIndexOfPlayerId: Int = getColumnIndexOrThrow(_stmt, "playerId")
                val _columnIndexOfBalance: Int = getColumnIndexOrThrow(_stmt, "balance")
                val _columnIndexOfLoggedInTimestamp: Int = getColumnIndexOrThrow(_stmt, "loggedInTimestamp")
                val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "token")
                val _columnIndexOfLastKeepAliveTimestamp: Int = getColumnIndexOrThrow(_stmt, "lastKeepAliveTimestamp")
                val _columnIndexOfBonusId: Int = getColumnIndexOrThrow(_stmt, "bonusId")
                val _columnIndexOfIsComplianceTrackingRequired: Int = getColumnIndexOrThrow(_stmt, "complianceTrackingRequired")
                val _result: UserEntity?
                if (_stmt.step()) {
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpFirstName: String?
                    if (_stmt.isNull(_columnIndexOfFirstName)) {
                        _tmpFirstName = null
                    } else {
                        _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
                    }
                    val _tmpLastName: String?
                    if (_stmt.isNull(_columnIndexOfLastName)) {
                        _tmpLastName = null
                    } else {
                        _tmpLastName = _stmt.getText(_columnIndexOfLastName)
                    }
                    val _tmpCurrencyCode: String?
                    if (_stmt.isNull(_columnIndexOfCurrencyCode)) {
                        _tmpCurrencyCode = null
                    } else {
                        _tmpCurrencyCode = _stmt.getText(_columnIndexOfCurrencyCode)
                    }
                    val _tmpLanguageCode: String?
                    if (_stmt.isNull(_columnIndexOfLanguageCode)) {
                        _tmpLanguageCode = null
                    } else {
                        _tmpLanguageCode = _stmt.getText(_columnIndexOfLanguageCode)
                    }
                    val _tmpPlayerId: String
                    _tmpPlayerId = _stmt.getText(_columnIndexOfPlayerId)
                    val _tmpBalance: BigDecimal
                    val _tmp_balance: String?
                    if (_stmt.isNull(_columnIndexOfBalance)) {
                        _tmp_balance = null
                    } else {
                        _tmp_balance = _stmt.getText(_columnIndexOfBalance)
                    }
                    // A NULL balance column, or text the converter cannot turn into a value, gives
                    // null here. error then throws IllegalStateException, so such a row fails the
                    // whole read rather than producing a user.
                    val _tmp_1: BigDecimal? = getBigDecimalConverter().parse(_tmp_balance)
                    if (_tmp_1 == null) {
                        error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
                    } else {
                        _tmpBalance = _tmp_1
                    }
                    val _tmpLoggedInTimestamp: Long
                    _tmpLoggedInTimestamp = _stmt.getLong(_columnIndexOfLoggedInTimestamp)
                    val _tmpToken: String
                    _tmpToken = _stmt.getText(_columnIndexOfToken)
                    val _tmpLastKeepAliveTimestamp: Long
                    _tmpLastKeepAliveTimestamp = _stmt.getLong(_columnIndexOfLastKeepAliveTimestamp)
                    val _tmpBonusId: Int?
                    if (_stmt.isNull(_columnIndexOfBonusId)) {
                        _tmpBonusId = null
                    } else {
                        // Read as Long and narrowed to Int with toInt, mirroring the widening done
                        // in bind.
                        _tmpBonusId = _stmt.getLong(_columnIndexOfBonusId).toInt()
                    }
                    val _tmpIsComplianceTrackingRequired: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfIsComplianceTrackingRequired).toInt()
                    // Any nonzero stored value counts as true, for example 1 or 2; only 0 gives
                    // false.
                    _tmpIsComplianceTrackingRequired = _tmp_2 != 0
                    _result =
                        UserEntity(_tmpId,_tmpFirstName,_tmpLastName,_tmpCurrencyCode,_tmpLanguageCode,_tmpPlayerId,_tmpBalance,_tmpLoggedInTimestamp,_tmpToken,_tmpLastKeepAliveTimestamp,_tmpBonusId,_tmpIsComplianceTrackingRequired)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns a Flow that runs the query when collected and again each time Room invalidates the
     * user table after a write. It emits the first row or null. The mapping below repeats
     * getUser's field by field, so a column change must be made in both places.
     */
    override fun observeUser(): Flow<UserEntity?> {
        val _sql: String = "SELECT * FROM user LIMIT 1"
        // The false flag means the query is not wrapped in a transaction, and the array names the
        // tables whose changes trigger a re-query.
        return createFlow(__db, false, arrayOf("user")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
                val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
                val _columnIndexOfCurrencyCode: Int = getColumnIndexOrThrow(_stmt, "currencyCode")
                val _columnIndexOfLanguageCode: Int = getColumnIndexOrThrow(_stmt, "languageCode")
                val _columnIndexOfPlayerId: Int = getColumnIndexOrThrow(_stmt, "playerId")
                val _columnIndexOfBalance: Int = getColumnIndexOrThrow(_stmt, "balance")
                val _columnIndexOfLoggedInTimestamp: Int = getColumnIndexOrThrow(_stmt, "loggedInTimestamp")
                val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "token")
                val _columnIndexOfLastKeepAliveTimestamp: Int = getColumnIndexOrThrow(_stmt, "lastKeepAliveTimestamp")
                val _columnIndexOfBonusId: Int = getColumnIndexOrThrow(_stmt, "bonusId")
                val _columnIndexOfIsComplianceTrackingRequired: Int = getColumnIndexOrThrow(_stmt, "complianceTrackingRequired")
                val _result: UserEntity?
                if (_stmt.step()) {
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpFirstName: String?
                    if (_stmt.isNull(_columnIndexOfFirstName)) {
                        _tmpFirstName = null
                    } else {
                        _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
                    }
                    val _tmpLastName: String?
                    if (_stmt.isNull(_columnIndexOfLastName)) {
                        _tmpLastName = null
                    } else {
                        _tmpLastName = _stmt.getText(_columnIndexOfLastName)
                    }
                    val _tmpCurrencyCode: String?
                    if (_stmt.isNull(_columnIndexOfCurrencyCode)) {
                        _tmpCurrencyCode = null
                    } else {
                        _tmpCurrencyCode = _stmt.getText(_columnIndexOfCurrencyCode)
                    }
                    val _tmpLanguageCode: String?
                    if (_stmt.isNull(_columnIndexOfLanguageCode)) {
                        _tmpLanguageCode = null
                    } else {
                        _tmpLanguageCode = _stmt.getText(_columnIndexOfLanguageCode)
                    }
                    val _tmpPlayerId: String
                    _tmpPlayerId = _stmt.getText(_columnIndexOfPlayerId)
                    val _tmpBalance: BigDecimal
                    val _tmp_balance: String?
                    if (_stmt.isNull(_columnIndexOfBalance)) {
                        _tmp_balance = null
                    } else {
                        _tmp_balance = _stmt.getText(_columnIndexOfBalance)
                    }
                    // Same rule as in getUser: a missing or unparsable balance throws inside the
                    // flow, which ends the collection with that exception.
                    val _tmp: BigDecimal? = getBigDecimalConverter().parse(_tmp_balance)
                    if (_tmp == null) {
                        error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
                    } else {
                        _tmpBalance = _tmp
                    }
                    val _tmpLoggedInTimestamp: Long
                    _tmpLoggedInTimestamp = _stmt.getLong(_columnIndexOfLoggedInTimestamp)
                    val _tmpToken: String
                    _tmpToken = _stmt.getText(_columnIndexOfToken)
                    val _tmpLastKeepAliveTimestamp: Long
                    _tmpLastKeepAliveTimestamp = _stmt.getLong(_columnIndexOfLastKeepAliveTimestamp)
                    val _tmpBonusId: Int?
                    if (_stmt.isNull(_columnIndexOfBonusId)) {
                        _tmpBonusId = null
                    } else {
                        _tmpBonusId = _stmt.getLong(_columnIndexOfBonusId).toInt()
                    }
                    val _tmpIsComplianceTrackingRequired: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsComplianceTrackingRequired).toInt()
                    _tmpIsComplianceTrackingRequired = _tmp_1 != 0
                    _result =
                        UserEntity(_tmpId,_tmpFirstName,_tmpLastName,_tmpCurrencyCode,_tmpLanguageCode,_tmpPlayerId,_tmpBalance,_tmpLoggedInTimestamp,_tmpToken,_tmpLastKeepAliveTimestamp,_tmpBonusId,_tmpIsComplianceTrackingRequired)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Writes the whole entity through the insert adapter in a write transaction; an existing
     * conflicting row is replaced, not merged, so fields left null in userEntity overwrite stored
     * values with NULL.
     */
    override suspend fun saveUser(userEntity: UserEntity): Unit = performSuspending(__db, false, true) { _connection ->
        __insertionAdapterOfUserEntity.insert(_connection, userEntity)
    }

    /**
     * The UPDATE has no WHERE clause, so every row in user gets the new balance. It uses the same
     * converter format as bind, so getUser parses the value back.
     */
    override suspend fun updateBalance(balance: BigDecimal): Unit = performSuspending(__db, false, true) { _connection ->
        val _sql: String = "UPDATE user SET balance = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            // If format returns null, NULL is stored, and both read methods then throw on that
            // row.
            val _tmp: String? = getBigDecimalConverter().format(balance)
            if (_tmp == null) {
                _stmt.bindNull(1)
            } else {
                _stmt.bindText(1, _tmp)
            }
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Sets lastKeepAliveTimestamp on every row, since there is no WHERE clause; loggedInTimestamp
     * and all other columns are left unchanged.
     */
    override suspend fun updateTimestamp(timestamp: Long): Unit = performSuspending(__db, false, true) { _connection ->
        val _sql: String = "UPDATE user SET lastKeepAliveTimestamp = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            _stmt.bindLong(1, timestamp)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Declares no converters for Room to supply; BigDecimalConverter is created directly in this
     * class instead.
     */
    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
