/*
 * Persists and reads the sport_order table of id, order and added_by rows through Room's
 * connection API. Writes go through insertionAdapter, which binds each entity into an INSERT OR
 * REPLACE statement and turns addedBy into text with addedByConverter. Reads go through queryAll,
 * which turns that text back into an OrderSource and builds SportOrderEntity objects. insertAll
 * and deleteAll each run in their own write transaction, and replace wraps the inherited default
 * body in one transaction. observeAll returns a Flow that runs the query again whenever
 * sport_order changes.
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
import belbevex.SportOrderEntity

@Suppress("ktlint:standard:max-line-length", "ktlint:standard:annotation", "ktlint:standard:multiline-expression-wrapping", "ktlint:standard:discouraged-comment-location", "ktlint:standard:no-blank-line-before-rbrace", "ktlint:standard:indent", "LocalVariableName")
internal class SportOrderDaoImpl(
    __db: RoomDatabase,
) : SportOrderDao {
    private val __db: RoomDatabase

    /**
     * Used in both directions: toValue in bind when writing and fromValue in queryAll when
     * reading, so the two calls must agree on the stored text form of OrderSource.
     */
    private val addedByConverter: SelectionModeMapper = SelectionModeMapper()

    @Suppress("UNCHECKED_CAST")
    private val insertionAdapter: EntityInsertAdapter<SportOrderEntity>

    init {
        this.__db = __db
        // Built once in init and reused by every insertAll call; placeholders 1 to 3 follow the
        // column list id, order, added_by.
        this.insertionAdapter = object : EntityInsertAdapter<SportOrderEntity>() {
            // With OR REPLACE, an incoming row that clashes with an existing row on a unique key
            // replaces that row instead of failing the batch.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `sport_order` (`id`,`order`,`added_by`) VALUES (?,?,?)"

            protected override fun bind(
                statement: SQLiteStatement,
                entity: SportOrderEntity,
            ) {
                statement.bindText(1, entity.id)
                statement.bindLong(2, entity.order.toLong())

                val addedByValue = this@SportOrderDaoImpl.addedByConverter.toValue(entity.addedBy)

                // A null from the mapper is stored as SQL NULL; queryAll later throws on such a
                // row if fromValue also returns null for it.
                if (addedByValue == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, addedByValue)
                }
            }

        }


    }

    override suspend fun insertAll(sportOrder: List<SportOrderEntity>) {
        // The flags ask for a writable connection inside a transaction, so an exception part way
        // through the list rolls back the rows already inserted.
        performSuspending(
            this.__db,
            false,
            true,
            { connection ->
                insertAllOnConnection(this, sportOrder, connection)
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
                    "DELETE FROM sport_order",
                    connection,
                )
            },
        )
    }

    override suspend fun replace(sportOrder: List<SportOrderEntity>) {
        // Runs the default replace body from SportOrderDao inside one transaction, so its steps
        // commit or roll back together.
        performInTransactionSuspending(
            this.__db,
            {
                super.replace(
                    sportOrder,
                )
            },
        )
    }

    override fun observeAll(): Flow<List<SportOrderEntity>> {
        // The false flag runs the query without a transaction; the Flow emits the current rows
        // sorted by `order` ascending and queries again after each write to sport_order.
        return createFlow(
            this.__db,
            false,
            arrayOf("sport_order"),
            { connection ->
                queryAll(
                    "SELECT * FROM sport_order ORDER BY `order`",
                    this,
                    connection,
                )
            },
        )
    }

    companion object {
        /**
         * Empty because the only converter, addedByConverter, is constructed by this class itself.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()

            private fun insertAllOnConnection(
            `$this`: SportOrderDaoImpl,
            sportOrder: List<SportOrderEntity>,
            connection: SQLiteConnection,
        ) {
            `$this`.insertionAdapter.insert(
                connection,
                sportOrder,
            )
        }

        /**
         * Runs a statement that returns no rows with a single step; the finally block closes the
         * statement even if step throws.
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
            `$this`: SportOrderDaoImpl,
            connection: SQLiteConnection,
        ): List<SportOrderEntity> {
            val _stmt: SQLiteStatement = connection.prepare(sql)

            try {
                // Column indexes are looked up by name once, before the loop; a missing column
                // throws here rather than reading the wrong field.
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")

                val _cursorIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")

                val _cursorIndexOfAddedBy: Int = getColumnIndexOrThrow(_stmt, "added_by")

                val _result: MutableList<SportOrderEntity> = mutableListOf()

                while (_stmt.step()) {
                    val _item: SportOrderEntity

                    val _tmpId: String
                    _tmpId = _stmt.getText(_cursorIndexOfId)

                    val _tmpOrder: Int
                    // bind writes order with toLong, so values written by this DAO come back
                    // exactly; toInt keeps only the low 32 bits of a larger stored value.
                    _tmpOrder = _stmt.getLong(_cursorIndexOfOrder).toInt()

                    val _tmpAddedBy: OrderSource
                    val _tmp: String?

                    if (_stmt.isNull(_cursorIndexOfAddedBy)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_cursorIndexOfAddedBy)
                    }

                    // A null from fromValue aborts the whole read with IllegalStateException, so
                    // one unreadable added_by value fails observeAll instead of skipping that row.
                    _tmpAddedBy = `$this`.addedByConverter.fromValue(_tmp) ?: error("Expected NON-NULL 'cz.garrimex.sazkabet.velderio.zalvobex.db.entity.OrderSource', but it was NULL.")

                    _item = SportOrderEntity(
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
    }
}
