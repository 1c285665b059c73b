/*
 * Persists and reads the sport_order_tmp table through Room's connection API. Every insert goes
 * through insertionAdapter, which binds each entity into an INSERT OR REPLACE statement and turns
 * addedBy into text with addedByConverter. Reads map the text back through the same mapper.
 * replace runs the interface's deleteAll-then-insertAll body inside one transaction. observeAll
 * and getAll run the same unordered SELECT: the first returns a Flow that queries again when the
 * table changes, and the second reads once on a read-only connection.
 */
package cz.garrimex.sazkabet.velderio.zalvobex.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import app.selection.SelectionModeMapper
import belbevex.OrderSource
import belbevex.SportOrderTmpEntity

@Suppress("ktlint:standard:max-line-length", "ktlint:standard:annotation", "ktlint:standard:multiline-expression-wrapping", "ktlint:standard:discouraged-comment-location", "ktlint:standard:no-blank-line-before-rbrace", "ktlint:standard:indent", "LocalVariableName")
internal class SportOrderTmpDaoImpl(
    __db: RoomDatabase,
) : SportOrderTmpDao {
    private val __db: RoomDatabase

    /**
     * Used on both paths: toValue in bind when writing, and fromValue in queryAll and
     * queryAllObserved when reading.
     */
    private val addedByConverter: SelectionModeMapper = SelectionModeMapper()

    @Suppress("UNCHECKED_CAST")
    private val insertionAdapter: EntityInsertAdapter<SportOrderTmpEntity>

    init {
        this.__db = __db
        // Created once in init and shared by insert and insertAll; placeholders 1 to 3 follow the
        // column list id, order, added_by.
        this.insertionAdapter = object : EntityInsertAdapter<SportOrderTmpEntity>() {
            // With OR REPLACE, a row that clashes with an existing row on a unique key replaces
            // that row instead of throwing.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `sport_order_tmp` (`id`,`order`,`added_by`) VALUES (?,?,?)"

            protected override fun bind(
                statement: SQLiteStatement,
                entity: SportOrderTmpEntity,
            ) {
                statement.bindText(1, entity.id)
                statement.bindLong(2, entity.order.toLong())

                val addedByValue = this@SportOrderTmpDaoImpl.addedByConverter.toValue(entity.addedBy)

                // A null from the mapper is stored as SQL NULL; the read paths throw on such a row
                // if fromValue also returns null for it.
                if (addedByValue == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, addedByValue)
                }
            }

        }


    }

    override suspend fun insertAll(liveOrders: List<SportOrderTmpEntity>) {
        // The flags ask for a writable connection inside a transaction, so an exception part way
        // through the list rolls back the rows already inserted.
        performSuspending(
            this.__db,
            false,
            true,
            { connection ->
                insertAllOnConnection(this, liveOrders, connection)
            },
        )
    }

    override suspend fun deleteAll() {
        performSuspending(
            this.__db,
            false,
            true,
            { connection ->
                executeSql(
                    "DELETE FROM sport_order_tmp",
                    connection,
                )
            },
        )
    }

    /**
     * Wraps the interface default body, deleteAll then insertAll, in one transaction so both steps
     * commit or roll back together; if the insert fails, the old rows stay in place.
     */
    override suspend fun replace(liveOrders: List<SportOrderTmpEntity>) {
        performInTransactionSuspending(
            this.__db,
            {
                super.replace(liveOrders)
            },
        )
    }

    override fun observeAll(): Flow<List<SportOrderTmpEntity>> {
        // The query has no ORDER BY, so rows arrive in whatever order SQLite returns them; the
        // Flow queries again after each write to sport_order_tmp.
        return createFlow(
            this.__db,
            false,
            arrayOf("sport_order_tmp"),
            { connection ->
                queryAllObserved(
                    "SELECT * FROM sport_order_tmp",
                    this,
                    connection,
                )
            },
        )
    }

    /**
     * Uses the same writable, transactional flags as insertAll, for a single entity.
     */
    override suspend fun insert(liveOrder: SportOrderTmpEntity) {
        performSuspending(
            this.__db,
            false,
            true,
            { connection ->
                insertSingle(this, liveOrder, connection)
            },
        )
    }

    override suspend fun getAll(): List<SportOrderTmpEntity> {
        // The flags ask for a read-only connection without a transaction; the result is a snapshot
        // taken at call time and does not change afterwards.
        return performSuspending(
            this.__db,
            true,
            false,
            { connection ->
                queryAll(
                    "SELECT * FROM sport_order_tmp",
                    this,
                    connection,
                )
            },
        )
    }

    companion object {
        /**
         * Empty because addedByConverter is constructed by this class itself.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()

            /**
             * Runs a statement that returns no rows with a single step; the finally block closes
             * the statement even if step throws.
             */
            private fun executeSql(sql: String, connection: SQLiteConnection) {
            val stmt = connection.prepare(sql)
            try {
                stmt.step()
            } finally {
                stmt.close()
            }
        }

        private fun queryAll(
            sql: String,
            `$this`: SportOrderTmpDaoImpl,
            connection: SQLiteConnection,
        ): List<SportOrderTmpEntity> {
            val _stmt: SQLiteStatement = connection.prepare(sql)

            try {
                // Column indexes are resolved by name once, before the loop; a missing column
                // throws here instead of reading the wrong field.
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")

                val _cursorIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")

                val _cursorIndexOfAddedBy: Int = getColumnIndexOrThrow(_stmt, "added_by")

                val _result: MutableList<SportOrderTmpEntity> = mutableListOf()

                while (_stmt.step()) {
                    val _item: SportOrderTmpEntity

                    val _tmpId: String
                    _tmpId = _stmt.getText(_cursorIndexOfId)

                    val _tmpOrder: Int
                    // bind writes order with toLong, so values written here come back exactly;
                    // toInt keeps only the low 32 bits of a larger stored value.
                    _tmpOrder = _stmt.getLong(_cursorIndexOfOrder).toInt()

                    val _tmpAddedBy: OrderSource
                    val _tmp: String?

                    if (_stmt.isNull(_cursorIndexOfAddedBy)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_cursorIndexOfAddedBy)
                    }

                    // A null from fromValue aborts the whole read with IllegalStateException;
                    // getAll then throws instead of returning the other rows.
                    _tmpAddedBy = `$this`.addedByConverter.fromValue(_tmp) ?: error("Expected NON-NULL 'cz.garrimex.sazkabet.velderio.zalvobex.db.entity.OrderSource', but it was NULL.")

                    _item = SportOrderTmpEntity(
                        _tmpId,
                        _tmpOrder,
                        _tmpAddedBy,
                    )

                    _result.add(_item)
                }

                // An empty table yields an empty list, not null.
                return _result
            } finally {
                _stmt.close()
            }

        }

            /**
             * Maps rows the same way as queryAll; observeAll passes it to createFlow, so it runs
             * again on each change to sport_order_tmp.
             */
            private fun queryAllObserved(
            sql: String,
            `$this`: SportOrderTmpDaoImpl,
            connection: SQLiteConnection,
        ): List<SportOrderTmpEntity> {
            val _stmt: SQLiteStatement = connection.prepare(sql)

            try {
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")

                val _cursorIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")

                val _cursorIndexOfAddedBy: Int = getColumnIndexOrThrow(_stmt, "added_by")

                val _result: MutableList<SportOrderTmpEntity> = mutableListOf()

                while (_stmt.step()) {
                    val _item: SportOrderTmpEntity

                    val _tmpId: String
                    _tmpId = _stmt.getText(_cursorIndexOfId)

                    val _tmpOrder: Int
                    _tmpOrder = _stmt.getLong(_cursorIndexOfOrder).toInt()

                    val _tmpAddedBy: OrderSource
                    val _tmp: String?

                    if (_stmt.isNull(_cursorIndexOfAddedBy)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_cursorIndexOfAddedBy)
                    }

                    // When fromValue returns null here, the exception reaches whoever collects the
                    // Flow from observeAll.
                    _tmpAddedBy = `$this`.addedByConverter.fromValue(_tmp) ?: error("Expected NON-NULL 'cz.garrimex.sazkabet.velderio.zalvobex.db.entity.OrderSource', but it was NULL.")

                    _item = SportOrderTmpEntity(
                        _tmpId,
                        _tmpOrder,
                        _tmpAddedBy,
                    )

                    _result.add(_item)
                }

                return _result
            } finally {
                _stmt.close()
            }

        }

            /**
             * Runs the adapter's statement once for one entity on the connection it is given.
             */
            private fun insertSingle(
            `$this`: SportOrderTmpDaoImpl,
            liveOrder: SportOrderTmpEntity,
            connection: SQLiteConnection,
        ) {
            `$this`.insertionAdapter.insert(
                connection,
                liveOrder,
            )
        }

            /**
             * The list overload inserts each element on this one connection, so all rows fall
             * inside the transaction opened by insertAll or replace.
             */
            private fun insertAllOnConnection(
            `$this`: SportOrderTmpDaoImpl,
            liveOrders: List<SportOrderTmpEntity>,
            connection: SQLiteConnection,
        ) {
            `$this`.insertionAdapter.insert(
                connection,
                liveOrders,
            )
        }
    }
}
