/*
 * Implements the recent-search DAO on a RoomDatabase with SQLite statements whose parameters are
 * bound by position. Two adapters are built once in init; they hold the insert and delete SQL and
 * bind an entity's fields to the parameters. A single DateTimeConverter turns last_used into text
 * on write and back on read. Writes run through performSuspending as non-read-only transactions,
 * and reads run read-only without a transaction. observeAll wraps its query in a Flow that runs
 * again whenever recent_search changes, and insertValue runs the inherited logic inside one
 * transaction.
 */
package cz.garrimex.sazkabet.velderio.search.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.converters.DateTimeConverter
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import search.RecentSearchEntity
import kotlin.reflect.KClass

@Suppress("ktlint:standard:filename", "ktlint:standard:no-consecutive-comments")
internal class RecentSearchDao_Impl(
    __db: RoomDatabase,
) : RecentSearchDao() {
    private val __db: RoomDatabase

    private val __insertAdapterOfRecentSearchEntity: EntityInsertAdapter<RecentSearchEntity>

    private val __deleteAdapterOfRecentSearchEntity: EntityDeleteOrUpdateAdapter<RecentSearchEntity>

    /**
     * The converter is created here rather than supplied to the database, which is why
     * getRequiredConverters returns an empty list.
     */
    private val __converters: DateTimeConverter = DateTimeConverter()

    init {
        this.__db = __db
        this.__insertAdapterOfRecentSearchEntity =
            object : EntityInsertAdapter<RecentSearchEntity>() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite's autoincrement assigns a new
                // id. A nonzero id such as 5 hits the existing primary key, and REPLACE overwrites
                // row 5.
                override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `recent_search` (`id`,`value`,`number_of_usages`,`last_used`)" +
                        " VALUES (nullif(?, 0),?,?,?)"

                override fun bind(
                    statement: SQLiteStatement,
                    entity: RecentSearchEntity,
                ) {
                    statement.bindLong(1, entity.id)
                    statement.bindText(2, entity.value)
                    statement.bindLong(3, entity.numberOfUsages.toLong())
                    // If the converter returns null, SQL NULL is bound. The table declares
                    // last_used NOT NULL, so that insert fails with a constraint error.
                    val _tmp: String? = __converters.format(entity.lastUsed)
                    if (_tmp == null) {
                        statement.bindNull(4)
                    } else {
                        statement.bindText(4, _tmp)
                    }
                }
            }
        this.__deleteAdapterOfRecentSearchEntity =
            object : EntityDeleteOrUpdateAdapter<RecentSearchEntity>() {
                // Rows are matched by id alone, so only the entity's id matters for deletion and
                // its other fields are ignored.
                override fun createQuery(): String = "DELETE FROM `recent_search` WHERE `id` = ?"

                override fun bind(
                    statement: SQLiteStatement,
                    entity: RecentSearchEntity,
                ) {
                    statement.bindLong(1, entity.id)
                }
            }
    }

    /**
     * The flags mean not read-only and inside a transaction, because this statement writes.
     */
    override suspend fun deleteAll(): Unit =
        performSuspending(__db, false, true) { _connection ->
            val _sql: String = "DELETE FROM recent_search"
            _connection.prepare(_sql).use { _stmt ->
                _stmt.step()
            }
        }

    override suspend fun delete(recentSearch: RecentSearchEntity): Unit =
        performSuspending(__db, false, true) { _connection ->
            __deleteAdapterOfRecentSearchEntity.handle(_connection, recentSearch)
        }

    /**
     * The false argument runs the query outside a transaction. The table list tells the
     * invalidation tracker that changes to recent_search should re-run the query and emit a new
     * list.
     */
    override fun observeAll(): Flow<List<RecentSearchEntity>> {
        val _sql: String = "SELECT * FROM recent_search ORDER BY last_used DESC"
        return createFlow(__db, false, arrayOf("recent_search")) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
                val _columnIndexOfUsageCount: Int = getColumnIndexOrThrow(_stmt, "number_of_usages")
                val _columnIndexOfLastUsed: Int = getColumnIndexOrThrow(_stmt, "last_used")
                val _result: MutableList<RecentSearchEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: RecentSearchEntity
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpValue: String
                    _tmpValue = _stmt.getText(_columnIndexOfValue)
                    val _tmpUsageCount: Int
                    _tmpUsageCount = _stmt.getLong(_columnIndexOfUsageCount).toInt()
                    val _tmpLastUsed: LocalDateTime?
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfLastUsed)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfLastUsed)
                    }
                    // If the converter yields null, reading fails with IllegalStateException, so
                    // no entity is ever built with a null lastUsed.
                    val _tmp_1: LocalDateTime? = __converters.parse(_tmp)
                    if (_tmp_1 == null) {
                        error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
                    } else {
                        _tmpLastUsed = _tmp_1
                    }
                    _item =
                        RecentSearchEntity(
                            id = _tmpId,
                            value = _tmpValue,
                            numberOfUsages = _tmpUsageCount,
                            lastUsed = _tmpLastUsed,
                        )
                    _result.add(_item)
                }
                _result
            }
        }
    }

    override suspend fun findByValue(value: String): RecentSearchEntity? {
        val _sql: String = "SELECT * FROM recent_search WHERE value=?"
        // The flags mean read-only and without its own transaction, because this call only reads.
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, value)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
                val _columnIndexOfUsageCount: Int = getColumnIndexOrThrow(_stmt, "number_of_usages")
                val _columnIndexOfLastUsed: Int = getColumnIndexOrThrow(_stmt, "last_used")
                val _result: RecentSearchEntity?
                if (_stmt.step()) {
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpValue: String
                    _tmpValue = _stmt.getText(_columnIndexOfValue)
                    val _tmpUsageCount: Int
                    _tmpUsageCount = _stmt.getLong(_columnIndexOfUsageCount).toInt()
                    val _tmpLastUsed: LocalDateTime?
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfLastUsed)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfLastUsed)
                    }
                    val _tmp_1: LocalDateTime? = __converters.parse(_tmp)
                    if (_tmp_1 == null) {
                        error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
                    } else {
                        _tmpLastUsed = _tmp_1
                    }
                    _result =
                        RecentSearchEntity(
                            id = _tmpId,
                            value = _tmpValue,
                            numberOfUsages = _tmpUsageCount,
                            lastUsed = _tmpLastUsed,
                        )
                } else {
                    _result = null
                }
                _result
            }
        }
    }

    override suspend fun count(): Int {
        val _sql: String = "SELECT COUNT(id) FROM recent_search"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                val _result: Int
                // COUNT returns one row even for an empty table, so the 0 branch runs only if step
                // returns false.
                if (_stmt.step()) {
                    val _tmp: Int
                    _tmp = _stmt.getLong(0).toInt()
                    _result = _tmp
                } else {
                    _result = 0
                }
                _result
            }
        }
    }

    override suspend fun insert(recentSearch: RecentSearchEntity): Unit =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfRecentSearchEntity.insert(_connection, recentSearch)
        }

    /**
     * Runs the inherited insertValue inside one transaction, so its find, insert, count and delete
     * commit together. This stops another write from landing between the count and the eviction.
     */
    public override suspend fun insertValue(value: String): Unit =
        performInTransactionSuspending(__db) { super@RecentSearchDao_Impl.insertValue(value) }

    public companion object {
        /**
         * Returns an empty list because the DAO creates its own DateTimeConverter instead of
         * needing one from the database builder.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
