/*
 * Maps UserInfoEntity objects to and from the userinfo table through Room's SQLite connection API.
 * Nullable booleans are stored as integer 1, 0 or NULL, and date-times as text through
 * DateTimeConverter. The optional CustomerValueTier is flattened into four text columns: sports,
 * lotteries, games and escratch. saveUserInfo inserts or replaces in a write transaction, clear
 * deletes all rows, and getUserInfo reads the first row once. The id column holds the entity's
 * sequence property, which is not a constructor argument: it is bound on write and assigned after
 * construction on read.
 */
package cz.garrimex.sazkabet.userdb.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import app.converters.DateTimeConverter
import app.user.storage.UserInfoStore
import app.user.CustomerValueTier
import app.user.UserInfoEntity
import java.time.LocalDateTime
import kotlin.reflect.KClass
import androidx.sqlite.SQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending

/**
 * DAO implementation for the `userinfo` table.
 */
@Suppress("UNCHECKED_CAST")
class UserInfoDaoImpl(
    __db: RoomDatabase,
) : UserInfoStore {
    /**
     * Database that every query and transaction in this class runs against; assigned in init from
     * the constructor parameter.
     */
    private val __db: RoomDatabase

    /**
     * Insert adapter built once in init and used only by saveUserInfo; its column list and bind
     * indexes must stay aligned.
     */
    private val __insertionAdapterOfUserInfoEntity: EntityInsertAdapter<UserInfoEntity>

    /**
     * Single DateTimeConverter shared by bind and getUserInfo, so registrationDate,
     * lastDepositDate, lastLoginDate and lastBetDate are written and parsed in one text format.
     */
    private val localDateTimeConverter: DateTimeConverter = DateTimeConverter()

    init {
        this.__db = __db
        this.__insertionAdapterOfUserInfoEntity = object : EntityInsertAdapter<UserInfoEntity>() {
            // INSERT OR REPLACE replaces a row that conflicts on a key or unique constraint
            // instead of failing. The placeholder order follows this column list, so id is the
            // 13th placeholder and the tier columns are 14 to 17.
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `userinfo` (`playerId`,`registrationDate`,`emailVerified`,`paymentVerified`,`garriRioVerified`,`personalDataVerified`,`posPersonalDataVerified`,`scanPersonalDataVerified`,`lastDepositDate`,`lastLoginDate`,`cddVerifiedDate`,`lastBetDate`,`id`,`sports`,`lotteries`,`games`,`escratch`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Binds fields by position in the column list. Nullable strings and converted dates
            // become NULL when absent, nullable booleans become NULL, 1 or 0, and the tier fills
            // or nulls all four of its columns together.
            protected override fun bind(statement: SQLiteStatement, entity: UserInfoEntity) {
                if (entity.playerId == null) {
                    statement.bindNull(1)
                } else {
                    // The non-null assertion follows the explicit null check just above, so the
                    // else branch only runs with a non-null playerId.
                    statement.bindText(1, entity.playerId!!)
                }
                // Date-times go through the converter; a null result from format is stored as
                // NULL.
                val _tmp: String? = getLocalDateTimeConverter().format(entity.registrationDate)
                if (_tmp == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmp)
                }
                // Three-state boolean encoding: null binds NULL, true binds 1 and false binds 0.
                // For example, emailVerified = false stores 0 and reads back as false, not null.
                // The same pattern repeats for each verified flag below.
                val _tmp_1: Int?
                val _tmpEmailVerified: Boolean? = entity.emailVerified
                if (_tmpEmailVerified == null) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = if (_tmpEmailVerified) 1 else 0
                }
                if (_tmp_1 == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, _tmp_1.toLong())
                }
                val _tmp_2: Int?
                val _tmpPaymentVerified: Boolean? = entity.paymentVerified
                if (_tmpPaymentVerified == null) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = if (_tmpPaymentVerified) 1 else 0
                }
                if (_tmp_2 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, _tmp_2.toLong())
                }
                val _tmp_3: Int?
                val _tmpGarriRioVerified: Boolean? = entity.garriRioVerified
                if (_tmpGarriRioVerified == null) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = if (_tmpGarriRioVerified) 1 else 0
                }
                if (_tmp_3 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmp_3.toLong())
                }
                val _tmp_4: Int?
                val _tmpPersonalDataVerified: Boolean? = entity.personalDataVerified
                if (_tmpPersonalDataVerified == null) {
                    _tmp_4 = null
                } else {
                    _tmp_4 = if (_tmpPersonalDataVerified) 1 else 0
                }
                if (_tmp_4 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, _tmp_4.toLong())
                }
                val _tmp_5: Int?
                val _tmpPosPersonalDataVerified: Boolean? = entity.posPersonalDataVerified
                if (_tmpPosPersonalDataVerified == null) {
                    _tmp_5 = null
                } else {
                    _tmp_5 = if (_tmpPosPersonalDataVerified) 1 else 0
                }
                if (_tmp_5 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, _tmp_5.toLong())
                }
                val _tmp_6: Int?
                val _tmpScanPersonalDataVerified: Boolean? = entity.scanPersonalDataVerified
                if (_tmpScanPersonalDataVerified == null) {
                    _tmp_6 = null
                } else {
                    _tmp_6 = if (_tmpScanPersonalDataVerified) 1 else 0
                }
                if (_tmp_6 == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, _tmp_6.toLong())
                }
                val _tmp_7: String? = getLocalDateTimeConverter().format(entity.lastDepositDate)
                if (_tmp_7 == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmp_7)
                }
                val _tmp_8: String? = getLocalDateTimeConverter().format(entity.lastLoginDate)
                if (_tmp_8 == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmp_8)
                }
                // The entity's cddVerified flag is stored as 1, 0 or NULL in the cddVerifiedDate
                // column at index 11; getUserInfo reads that column back into cddVerified.
                val _tmp_9: Int?
                val _tmpCddVerified: Boolean? = entity.cddVerified
                if (_tmpCddVerified == null) {
                    _tmp_9 = null
                } else {
                    _tmp_9 = if (_tmpCddVerified) 1 else 0
                }
                if (_tmp_9 == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindLong(11, _tmp_9.toLong())
                }
                val _tmp_10: String? = getLocalDateTimeConverter().format(entity.lastBetDate)
                if (_tmp_10 == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, _tmp_10)
                }
                // sequence is bound to the id column, and getUserInfo reads id back into sequence.
                statement.bindLong(13, entity.sequence)
                // A present tier writes all four text values, and a null tier writes four NULLs.
                // The all-NULL case is the only one getUserInfo turns back into a null tier.
                if (entity.customerValueTier != null) {
                    statement.bindText(14, entity.customerValueTier.sports)
                    statement.bindText(15, entity.customerValueTier.lotteries)
                    statement.bindText(16, entity.customerValueTier.games)
                    statement.bindText(17, entity.customerValueTier.escratch)
                } else {
                    statement.bindNull(14)
                    statement.bindNull(15)
                    statement.bindNull(16)
                    statement.bindNull(17)
                }
            }
        }
    }

    private fun getLocalDateTimeConverter(): DateTimeConverter = localDateTimeConverter

    /**
     * Deletes every row of userinfo in a write transaction; the prepared statement is closed in
     * finally even if step throws.
     */
    override suspend fun clear() {
        return performSuspending(__db, false, true) { _connection ->
            val _sql: String = "DELETE FROM userinfo"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns the first row as a UserInfoEntity, or null when the table is empty. All column
     * indexes are resolved by name before stepping, and getColumnIndexOrThrow throws if any
     * expected column is missing.
     */
    override suspend fun getUserInfo(): UserInfoEntity? {
        val _sql: String = "SELECT * FROM userinfo LIMIT 1"
        // Read-only and without a transaction, since only one SELECT runs.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfPlayerId: Int = getColumnIndexOrThrow(_stmt, "playerId")
                val _columnIndexOfRegistrationDate: Int = getColumnIndexOrThrow(_stmt, "registrationDate")
                val _columnIndexOfEmailVerified: Int = getColumnIndexOrThrow(_stmt, "emailVerified")
                val _columnIndexOfPaymentVerified: Int = getColumnIndexOrThrow(_stmt, "paymentVerified")
                val _columnIndexOfGarriRioVerified: Int = getColumnIndexOrThrow(_stmt, "garriRioVerified")
                val _columnIndexOfPersonalDataVerified: Int = getColumnIndexOrThrow(_stmt, "personalDataVerified")
                val _columnIndexOfPosPersonalDataVerified: Int = getColumnIndexOrThrow(_stmt, "posPersonalDataVerified")
                val _columnIndexOfScanPersonalDataVerified: Int = getColumnIndexOrThrow(_stmt, "scanPersonalDataVerified")
                val _columnIndexOfLastDepositDate: Int = getColumnIndexOrThrow(_stmt, "lastDepositDate")
                val _columnIndexOfLastLoginDate: Int = getColumnIndexOrThrow(_stmt, "lastLoginDate")
                val _columnIndexOfCddVerifiedDate: Int = getColumnIndexOrThrow(_stmt, "cddVerifiedDate")
                val _columnIndexOfLastBetDate: Int = getColumnIndexOrThrow(_stmt, "lastBetDate")
                // The id column's index is kept for the sequence property, which is set only after
                // the entity is constructed.
                val _columnIndexOfSequence: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfSports: Int = getColumnIndexOrThrow(_stmt, "sports")
                val _columnIndexOfLotteries: Int = getColumnIndexOrThrow(_stmt, "lotteries")
                val _columnIndexOfGames: Int = getColumnIndexOrThrow(_stmt, "games")
                val _columnIndexOfEscratch: Int = getColumnIndexOrThrow(_stmt, "escratch")
                val _result: UserInfoEntity?
                if (_stmt.step()) {
                    val _tmpPlayerId: String?
                    if (_stmt.isNull(_columnIndexOfPlayerId)) {
                        _tmpPlayerId = null
                    } else {
                        _tmpPlayerId = _stmt.getText(_columnIndexOfPlayerId)
                    }
                    val _tmpRegistrationDate: LocalDateTime?
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfRegistrationDate)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfRegistrationDate)
                    }
                    // A NULL column passes null to parse, and whatever parse returns is used as
                    // the nullable date with no further check.
                    _tmpRegistrationDate = getLocalDateTimeConverter().parse(_tmp)
                    val _tmpEmailVerified: Boolean?
                    val _tmp_1: Int?
                    if (_stmt.isNull(_columnIndexOfEmailVerified)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getLong(_columnIndexOfEmailVerified).toInt()
                    }
                    // Reverses the three-state encoding: NULL gives null, 0 gives false, and any
                    // other value, for example 1, gives true.
                    _tmpEmailVerified = if (_tmp_1 == null) {
                        null
                    } else {
                        _tmp_1 != 0
                    }
                    val _tmpPaymentVerified: Boolean?
                    val _tmp_2: Int?
                    if (_stmt.isNull(_columnIndexOfPaymentVerified)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getLong(_columnIndexOfPaymentVerified).toInt()
                    }
                    _tmpPaymentVerified = if (_tmp_2 == null) {
                        null
                    } else {
                        _tmp_2 != 0
                    }
                    val _tmpGarriRioVerified: Boolean?
                    val _tmp_3: Int?
                    if (_stmt.isNull(_columnIndexOfGarriRioVerified)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getLong(_columnIndexOfGarriRioVerified).toInt()
                    }
                    _tmpGarriRioVerified = if (_tmp_3 == null) {
                        null
                    } else {
                        _tmp_3 != 0
                    }
                    val _tmpPersonalDataVerified: Boolean?
                    val _tmp_4: Int?
                    if (_stmt.isNull(_columnIndexOfPersonalDataVerified)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = _stmt.getLong(_columnIndexOfPersonalDataVerified).toInt()
                    }
                    _tmpPersonalDataVerified = if (_tmp_4 == null) {
                        null
                    } else {
                        _tmp_4 != 0
                    }
                    val _tmpPosPersonalDataVerified: Boolean?
                    val _tmp_5: Int?
                    if (_stmt.isNull(_columnIndexOfPosPersonalDataVerified)) {
                        _tmp_5 = null
                    } else {
                        _tmp_5 = _stmt.getLong(_columnIndexOfPosPersonalDataVerified).toInt()
                    }
                    _tmpPosPersonalDataVerified = if (_tmp_5 == null) {
                        null
                    } else {
                        _tmp_5 != 0
                    }
                    val _tmpScanPersonalDataVerified: Boolean?
                    val _tmp_6: Int?
                    if (_stmt.isNull(_columnIndexOfScanPersonalDataVerified)) {
                        _tmp_6 = null
                    } else {
                        _tmp_6 = _stmt.getLong(_columnIndexOfScanPersonalDataVerified).toInt()
                    }
                    _tmpScanPersonalDataVerified = if (_tmp_6 == null) {
                        null
                    } else {
                        _tmp_6 != 0
                    }
                    val _tmpLastDepositDate: LocalDateTime?
                    val _tmp_7: String?
                    if (_stmt.isNull(_columnIndexOfLastDepositDate)) {
                        _tmp_7 = null
                    } else {
                        _tmp_7 = _stmt.getText(_columnIndexOfLastDepositDate)
                    }
                    _tmpLastDepositDate = getLocalDateTimeConverter().parse(_tmp_7)
                    val _tmpLastLoginDate: LocalDateTime?
                    val _tmp_8: String?
                    if (_stmt.isNull(_columnIndexOfLastLoginDate)) {
                        _tmp_8 = null
                    } else {
                        _tmp_8 = _stmt.getText(_columnIndexOfLastLoginDate)
                    }
                    _tmpLastLoginDate = getLocalDateTimeConverter().parse(_tmp_8)
                    val _tmpCddVerified: Boolean?
                    val _tmp_9: Int?
                    if (_stmt.isNull(_columnIndexOfCddVerifiedDate)) {
                        _tmp_9 = null
                    } else {
                        _tmp_9 = _stmt.getLong(_columnIndexOfCddVerifiedDate).toInt()
                    }
                    _tmpCddVerified = if (_tmp_9 == null) {
                        null
                    } else {
                        _tmp_9 != 0
                    }
                    val _tmpLastBetDate: LocalDateTime?
                    val _tmp_10: String?
                    if (_stmt.isNull(_columnIndexOfLastBetDate)) {
                        _tmp_10 = null
                    } else {
                        _tmp_10 = _stmt.getText(_columnIndexOfLastBetDate)
                    }
                    _tmpLastBetDate = getLocalDateTimeConverter().parse(_tmp_10)
                    // The tier is null only when all four of its columns are NULL. If any of them
                    // holds a value, all four are read with getText to build a CustomerValueTier.
                    val _tmpCustomerValueTier: CustomerValueTier?
                    if (_stmt.isNull(_columnIndexOfSports) &&
                        _stmt.isNull(_columnIndexOfLotteries) &&
                        _stmt.isNull(_columnIndexOfGames) &&
                        _stmt.isNull(_columnIndexOfEscratch)
                    ) {
                        _tmpCustomerValueTier = null
                    } else {
                        val _tmpSports: String
                        _tmpSports = _stmt.getText(_columnIndexOfSports)
                        val _tmpLotteries: String
                        _tmpLotteries = _stmt.getText(_columnIndexOfLotteries)
                        val _tmpGames: String
                        _tmpGames = _stmt.getText(_columnIndexOfGames)
                        val _tmpEscratch: String
                        _tmpEscratch = _stmt.getText(_columnIndexOfEscratch)
                        _tmpCustomerValueTier = CustomerValueTier(_tmpSports,_tmpLotteries,_tmpGames,_tmpEscratch)
                    }
                    _result =
                        UserInfoEntity(_tmpPlayerId,_tmpRegistrationDate,_tmpEmailVerified,_tmpPaymentVerified,_tmpGarriRioVerified,_tmpPersonalDataVerified,_tmpPosPersonalDataVerified,_tmpScanPersonalDataVerified,_tmpLastDepositDate,_tmpLastLoginDate,_tmpCddVerified,_tmpLastBetDate,_tmpCustomerValueTier)
                    // sequence is not a constructor parameter, so the value from the id column is
                    // assigned after the entity is built.
                    _result.sequence = _stmt.getLong(_columnIndexOfSequence)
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
     * Writes the whole entity through the insert adapter in a write transaction; a conflicting row
     * is replaced in full, so null fields overwrite stored values with NULL.
     */
    override suspend fun saveUserInfo(userInfo: UserInfoEntity): Unit = performSuspending(__db, false, true) { _connection ->
        __insertionAdapterOfUserInfoEntity.insert(_connection, userInfo)
    }

    /**
     * Declares no converters for Room to supply; DateTimeConverter is created directly in this
     * class instead.
     */
    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
