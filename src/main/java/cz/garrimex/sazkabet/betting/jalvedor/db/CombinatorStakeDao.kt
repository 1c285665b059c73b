/*
 * Maps CombinatorStakeEntity rows of the combinator_stakes table to and from SQLite through Room's
 * connection API. Each public method wraps a private helper in performSuspending. Lookups use a
 * read-only connection, changes use a write transaction, and each helper prepares, binds, steps
 * and closes its own statement. The type column holds the text key from SelectionKeyConverter and
 * the value column holds the text from BigDecimalConverter, so the write paths and the read paths
 * must use the same two converters. observeStakes re-runs the full-table read whenever Room sees a
 * change to combinator_stakes.
 */
package cz.garrimex.sazkabet.betting.jalvedor.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import jalvedor.CombinatorStakeEntity
import app.jalvedor.codec.SelectionKeyConverter
import app.converters.BigDecimalConverter
import kotlinx.coroutines.flow.Flow
import app.elrevia.JalveDorType
import stake.data.StakeDao
import java.math.BigDecimal
import kotlin.reflect.KClass

internal class CombinatorStakeDao(
    __db: RoomDatabase,
) : StakeDao {

    private val database: RoomDatabase = __db

    /**
     * Built here rather than fetched from the database, which is why requiredConverters is empty.
     * The insert, update and read paths all share this one instance.
     */
    private val decimalConverter = BigDecimalConverter()

    private val insertionAdapter = object : EntityInsertAdapter<CombinatorStakeEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `combinator_stakes` (`id`,`type`,`value`) VALUES (nullif(?, 0),?,?)"

        override fun bind(statement: SQLiteStatement, entity: CombinatorStakeEntity) {
            statement.bindLong(1, entity.id)
            statement.bindText(2, SelectionKeyConverter.toKey(entity.type))
            val valueData = decimalConverter.format(entity.value)
            // A null from format is stored as SQL NULL, and the read paths then fail on that row
            // because they require a non-null value.
            if (valueData == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, valueData)
            }
        }
    }

    override suspend fun deleteAll() {
        // The arguments are read-only false and in-transaction true, so the delete runs as a write
        // transaction.
        performSuspending(database, false, true) { connection ->
            executeStatement("DELETE FROM combinator_stakes", connection)
        }
    }

    override suspend fun findByType(stakeType: JalveDorType.Combinator): CombinatorStakeEntity? {
        // Runs on a read-only connection without a transaction; getAll uses the same flags.
        return performSuspending(database, true, false) { connection ->
            queryStakeByType(
                sql = "SELECT * FROM combinator_stakes WHERE type = ? LIMIT 1",
                type = stakeType,
                dao = this,
                connection = connection
            )
        }
    }

    override suspend fun updateValue(id: Long, value: BigDecimal) {
        performSuspending(database, false, true) { connection ->
            updateStakeValue(
                sql = "UPDATE combinator_stakes SET value = ? WHERE id = ?",
                dao = this,
                decimal = value,
                id = id,
                connection = connection
            )
        }
    }

    override suspend fun insert(stakeEntity: CombinatorStakeEntity): Long {
        // Returns the row id that insertAndReturnId reports for the written row.
        return performSuspending(database, false, true) { connection ->
            insertStake(
                dao = this,
                stakeEntity = stakeEntity,
                connection = connection
            )
        }
    }

    override suspend fun getAll(): List<CombinatorStakeEntity> {
        return performSuspending(database, true, false) { connection ->
            queryAllStakes(
                sql = "SELECT * FROM combinator_stakes",
                dao = this,
                connection = connection
            )
        }
    }

    override fun observeStakes(): Flow<List<CombinatorStakeEntity>> {
        // The false argument keeps each re-query outside a transaction. The table array lists what
        // Room watches, so writes from deleteAll, insert or updateValue cause a new emission.
        return createFlow(
            database,
            false,
            arrayOf("combinator_stakes")
        ) { connection ->
            queryAllStakesForFlow(
                sql = "SELECT * FROM combinator_stakes",
                dao = this,
                connection = connection
            )
        }
    }

    companion object {
        /**
         * Empty because this DAO makes its own BigDecimalConverter and calls SelectionKeyConverter
         * without an instance, so the database needs no converter registered for it.
         */
        val requiredConverters: List<KClass<*>>
            get() = emptyList()
    }

    private fun executeStatement(
        sql: String,
        connection: SQLiteConnection
    ) {
        val statement = connection.prepare(sql)
        try {
            // One step is enough because DELETE returns no rows, and finally closes the statement
            // even when step throws.
            statement.step()
        } finally {
            statement.close()
        }
    }

    @Suppress("TooGenericExceptionThrown")
    private fun queryAllStakes(
        sql: String,
        dao: CombinatorStakeDao,
        connection: SQLiteConnection
    ): List<CombinatorStakeEntity> {
        val statement = connection.prepare(sql)
        val _result = mutableListOf<CombinatorStakeEntity>()
        try {
            // Columns are looked up by name, so the read does not depend on the column order of
            // SELECT *; a missing column throws.
            val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
            val _columnIndexOfType = getColumnIndexOrThrow(statement, "type")
            val _columnIndexOfValue = getColumnIndexOrThrow(statement, "value")
            // Each step moves to the next row and returns false after the last one, so an empty
            // table yields an empty list.
            while (statement.step()) {
                val _tmp = statement.getLong(_columnIndexOfId)
                val _tmp_1 = SelectionKeyConverter.fromKey(statement.getText(_columnIndexOfType))
                val _tmp_2: String?
                if (statement.isNull(_columnIndexOfValue)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = statement.getText(_columnIndexOfValue)
                }
                // If the value column is NULL or parse returns null, the whole read stops with
                // IllegalStateException, and rows already gathered are not returned.
                val _tmp_3: BigDecimal = dao.decimalConverter.parse(_tmp_2) ?: throw error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
                _result.add(CombinatorStakeEntity(_tmp,_tmp_1,_tmp_3))
            }
        } finally {
            statement.close()
        }
        return _result
    }

    @Suppress("TooGenericExceptionThrown")
    private fun queryAllStakesForFlow(
        sql: String,
        dao: CombinatorStakeDao,
        connection: SQLiteConnection
    ): List<CombinatorStakeEntity> = queryAllStakes(sql, dao, connection)

    @Suppress("TooGenericExceptionThrown")
    private fun queryStakeByType(
        sql: String,
        type: JalveDorType.Combinator,
        dao: CombinatorStakeDao,
        connection: SQLiteConnection
    ): CombinatorStakeEntity? {
        val statement = connection.prepare(sql)
        var _result: CombinatorStakeEntity?
        try {
            // Binds the same key text that the insert adapter writes, so a lookup matches only
            // rows stored through SelectionKeyConverter.toKey.
            statement.bindText(1, SelectionKeyConverter.toKey(type))
            val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
            val _columnIndexOfType = getColumnIndexOrThrow(statement, "type")
            val _columnIndexOfValue = getColumnIndexOrThrow(statement, "value")
            // LIMIT 1 allows at most one row. If several rows share a type, SQLite picks which one
            // comes back, and with no match the result is null.
            if (statement.step()) {
                val _tmpId: Long
                _tmpId = statement.getLong(_columnIndexOfId)
                val _tmpType: JalveDorType.Combinator
                _tmpType = SelectionKeyConverter.fromKey(statement.getText(_columnIndexOfType))
                val _tmp_3: String?
                if (statement.isNull(_columnIndexOfValue)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = statement.getText(_columnIndexOfValue)
                }
                val _tmpValue: BigDecimal = dao.decimalConverter.parse(_tmp_3) ?: throw error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
                _result = CombinatorStakeEntity(_tmpId,_tmpType,_tmpValue)
            } else {
                _result = null
            }
        } finally {
            statement.close()
        }
        return _result
    }

    private fun insertStake(
        dao: CombinatorStakeDao,
        stakeEntity: CombinatorStakeEntity,
        connection: SQLiteConnection
    ): Long = dao.insertionAdapter.insertAndReturnId(connection, stakeEntity)

    private fun updateStakeValue(
        sql: String,
        dao: CombinatorStakeDao,
        decimal: BigDecimal,
        id: Long,
        connection: SQLiteConnection
    ) {
        val statement = connection.prepare(sql)
        try {
            // Parameter 1 is the value and parameter 2 is the id, matching the order of the
            // placeholders in the UPDATE text.
            val decimalData = dao.decimalConverter.format(decimal)
            if (decimalData == null) {
                statement.bindNull(1)
            } else {
                statement.bindText(1, decimalData)
            }
            statement.bindLong(2, id)
            // An id that matches no row updates nothing and raises no error.
            statement.step()
        } finally {
            statement.close()
        }
    }
}
