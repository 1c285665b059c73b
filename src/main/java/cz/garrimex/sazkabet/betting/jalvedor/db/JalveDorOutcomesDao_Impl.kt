/*
 * Implements the outcome data access object on a RoomDatabase by preparing SQLite statements
 * against the outcomes table, binding arguments by position and mapping result rows into
 * OutcomeEntity objects. Writes run through performSuspending as read-write transactions, while
 * single reads run read-only outside a transaction. observeOutcomes instead returns a Flow that
 * reruns its query whenever Room marks the outcomes table as changed. Upserts go through one
 * shared insert adapter built in init, while getFirstOutcome and insertIfAbsent wrap the
 * superclass logic in a transaction. The active flag is stored as 0 or 1 and read back as true for
 * any nonzero value.
 */
package cz.garrimex.sazkabet.betting.jalvedor.db

import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import androidx.room.RoomDatabase
import androidx.room.EntityInsertAdapter
import jalvedor.OutcomeEntity
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("warnings")
public class JalveDorOutcomesDao_Impl(
    private val `Database`: RoomDatabase,
) : OutcomeDao2() {
    /**
     * Built once in init and reused by upsert, it holds the INSERT OR REPLACE statement text and
     * maps the OutcomeEntity fields to its six placeholders.
     */
    private val insertionAdapter: EntityInsertAdapter<OutcomeEntity>

    init {
        insertionAdapter =
            object : EntityInsertAdapter<OutcomeEntity>() {
                // With OR REPLACE, SQLite removes any row that conflicts on a unique constraint
                // before inserting, so saving an existing outcome overwrites it instead of
                // failing. The column order here fixes the placeholder indexes used in bind.
                override fun createQuery(): String = "INSERT OR REPLACE INTO `outcomes` (`id`,`event_id`,`numerator`,`denominator`,`active`,`combinator_group_id`) VALUES (?,?,?,?,?,?)"

                override fun bind(
                    statement: SQLiteStatement,
                    entity: OutcomeEntity,
                ) {
                    // Placeholder indexes are 1-based and must follow the column list of
                    // createQuery, so id is 1, event_id is 2 and so on up to combinator_group_id
                    // at 6.
                    statement.bindText(1, entity.id)
                    statement.bindText(2, entity.eventId)
                    statement.bindLong(3, entity.numerator.toLong())
                    statement.bindLong(4, entity.denominator.toLong())
                    // SQLite has no boolean type, so active is stored as an integer; true binds 1
                    // and false binds 0, which is the value clearOutcomes matches.
                    val _tmp: Int = if (entity.active) 1 else 0
                    statement.bindLong(5, _tmp.toLong())
                    statement.bindLong(6, entity.combinatorGroupId)
                }
            }
    }

    /**
     * Runs as a read-write transaction, since the second and third arguments to performSuspending
     * select read-only and in-transaction. An id that matches no row deletes nothing and raises no
     * error.
     */
    override suspend fun deleteById(id: String): Unit =
        performSuspending(`Database`, false, true) { _connection ->
            val _sql: String = "DELETE FROM outcomes WHERE id = ?"
            // use closes the prepared statement when the block ends, also when stepping throws.
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id)
                _stmt.step()
            }
        }

    /**
     * Removes every row regardless of its active state, unlike clearOutcomes.
     */
    override suspend fun deleteAllOutcomes(): Unit =
        performSuspending(`Database`, false, true) { _connection ->
            val _sql: String = "DELETE FROM outcomes"
            _connection.prepare(_sql).use { _stmt ->
                _stmt.step()
            }
        }

    /**
     * Deletes only inactive outcomes: a row saved with active = false was bound as 0 and matches,
     * while active rows stay.
     */
    override suspend fun clearOutcomes(): Unit =
        performSuspending(`Database`, false, true) { _connection ->
            val _sql: String = "DELETE FROM outcomes WHERE active = 0"
            _connection.prepare(_sql).use { _stmt ->
                _stmt.step()
            }
        }

    /**
     * The query does not run here. createFlow runs the block when the Flow is collected and again
     * each time Room reports the listed outcomes table as invalidated, so a write through this
     * class, such as upsert or updateOdds, emits a fresh list.
     */
    override fun observeOutcomes(): Flow<List<OutcomeEntity>> {
        val _sql: String = "SELECT * FROM outcomes"
        return createFlow(`Database`, false, arrayOf<String>("outcomes")) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfEventId: Int = getColumnIndexOrThrow(_stmt, "event_id")
                val _columnIndexOfNumerator: Int = getColumnIndexOrThrow(_stmt, "numerator")
                val _columnIndexOfDenominator: Int = getColumnIndexOrThrow(_stmt, "denominator")
                val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "active")
                val _columnIndexOfCombinatorGroupId: Int = getColumnIndexOrThrow(_stmt, "combinator_group_id")
                val _result: MutableList<OutcomeEntity> = mutableListOf<OutcomeEntity>()
                while (_stmt.step()) {
                    val _item: OutcomeEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpEventId: String
                    _tmpEventId = _stmt.getText(_columnIndexOfEventId)
                    val _tmpNumerator: Int
                    // Stored integers come back as Long and are narrowed to Int to match the
                    // entity fields.
                    _tmpNumerator = _stmt.getLong(_columnIndexOfNumerator).toInt()
                    val _tmpDenominator: Int
                    _tmpDenominator = _stmt.getLong(_columnIndexOfDenominator).toInt()
                    val _tmpIsActive: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsActive).toInt()
                    // Any nonzero value reads as true, so a stored 1 gives active = true and a
                    // stored 0 gives false.
                    _tmpIsActive = _tmp != 0
                    val _tmpCombinatorGroupId: Long
                    _tmpCombinatorGroupId = _stmt.getLong(_columnIndexOfCombinatorGroupId)
                    _item =
                        OutcomeEntity(
                            id = _tmpId,
                            eventId = _tmpEventId,
                            numerator = _tmpNumerator,
                            denominator = _tmpDenominator,
                            active = _tmpIsActive,
                            combinatorGroupId = _tmpCombinatorGroupId,
                        )
                    _result.add(_item)
                }
                // An empty table yields an empty list, not null.
                _result
            }
        }
    }

    /**
     * Runs read-only and outside a transaction, per the true and false flags. It returns every row
     * whose event_id equals the argument, in whatever order SQLite yields them, or an empty list
     * when none match.
     */
    override suspend fun findByEventId(eventId: String): List<OutcomeEntity> =
        performSuspending(
            `Database`,
            true,
            false,
        ) { _connection ->
            val _sql: String = "SELECT * FROM outcomes WHERE event_id = ?"
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, eventId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfEventId: Int = getColumnIndexOrThrow(_stmt, "event_id")
                val _columnIndexOfNumerator: Int = getColumnIndexOrThrow(_stmt, "numerator")
                val _columnIndexOfDenominator: Int = getColumnIndexOrThrow(_stmt, "denominator")
                val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "active")
                val _columnIndexOfCombinatorGroupId: Int = getColumnIndexOrThrow(_stmt, "combinator_group_id")
                val _result: MutableList<OutcomeEntity> = mutableListOf<OutcomeEntity>()
                while (_stmt.step()) {
                    val _item: OutcomeEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpEventId: String
                    _tmpEventId = _stmt.getText(_columnIndexOfEventId)
                    val _tmpNumerator: Int
                    _tmpNumerator = _stmt.getLong(_columnIndexOfNumerator).toInt()
                    val _tmpDenominator: Int
                    _tmpDenominator = _stmt.getLong(_columnIndexOfDenominator).toInt()
                    val _tmpIsActive: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsActive).toInt()
                    _tmpIsActive = _tmp != 0
                    val _tmpCombinatorGroupId: Long
                    _tmpCombinatorGroupId = _stmt.getLong(_columnIndexOfCombinatorGroupId)
                    _item =
                        OutcomeEntity(
                            id = _tmpId,
                            eventId = _tmpEventId,
                            numerator = _tmpNumerator,
                            denominator = _tmpDenominator,
                            active = _tmpIsActive,
                            combinatorGroupId = _tmpCombinatorGroupId,
                        )
                    _result.add(_item)
                }
                _result
            }
        }

    override suspend fun findById(id: String): OutcomeEntity? =
        performSuspending(`Database`, true, false) { _connection ->
            val _sql: String = "SELECT * FROM outcomes WHERE id = ?"
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfEventId: Int = getColumnIndexOrThrow(_stmt, "event_id")
                val _columnIndexOfNumerator: Int = getColumnIndexOrThrow(_stmt, "numerator")
                val _columnIndexOfDenominator: Int = getColumnIndexOrThrow(_stmt, "denominator")
                val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "active")
                val _columnIndexOfCombinatorGroupId: Int = getColumnIndexOrThrow(_stmt, "combinator_group_id")
                // Only the first row returned is mapped, and when the step finds no row the result
                // is null.
                val _result: OutcomeEntity?
                if (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpEventId: String
                    _tmpEventId = _stmt.getText(_columnIndexOfEventId)
                    val _tmpNumerator: Int
                    _tmpNumerator = _stmt.getLong(_columnIndexOfNumerator).toInt()
                    val _tmpDenominator: Int
                    _tmpDenominator = _stmt.getLong(_columnIndexOfDenominator).toInt()
                    val _tmpIsActive: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsActive).toInt()
                    _tmpIsActive = _tmp != 0
                    val _tmpCombinatorGroupId: Long
                    _tmpCombinatorGroupId = _stmt.getLong(_columnIndexOfCombinatorGroupId)
                    _result =
                        OutcomeEntity(
                            id = _tmpId,
                            eventId = _tmpEventId,
                            numerator = _tmpNumerator,
                            denominator = _tmpDenominator,
                            active = _tmpIsActive,
                            combinatorGroupId = _tmpCombinatorGroupId,
                        )
                } else {
                    _result = null
                }
                _result
            }
        }

    // Runs the inherited implementation inside a transaction.
    override suspend fun getFirstOutcome(): OutcomeEntity? =
        performInTransactionSuspending(`Database`) {
            super@JalveDorOutcomesDao_Impl.getFirstOutcome()
        }

    /**
     * Returns the total number of rows, active and inactive alike.
     */
    override suspend fun countOutcomes(): Int =
        performSuspending(`Database`, true, false) { _connection ->
            val _sql: String = "SELECT COUNT(*) FROM outcomes"
            _connection.prepare(_sql).use { _stmt ->
                val _result: Int
                // COUNT(*) always yields one row, so the zero branch is only a fallback. The count
                // is read from column 0 as a Long and narrowed to Int.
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

    /**
     * Delegates to the shared insert adapter inside a read-write transaction. A new outcome is
     * added, and one that clashes on a unique constraint is replaced in full, including its active
     * flag and group id.
     */
    override suspend fun upsert(outcomeEntity: OutcomeEntity): Unit =
        performSuspending(`Database`, false, true) { _connection ->
            insertionAdapter.insert(_connection, outcomeEntity)
        }

    // Runs the inherited implementation inside a transaction.
    override suspend fun insertIfAbsent(toAdd: OutcomeEntity): Boolean =
        performInTransactionSuspending(`Database`) {
            super@JalveDorOutcomesDao_Impl.insertIfAbsent(toAdd)
        }

    /**
     * Changes the odds fraction and the active flag of one outcome and leaves event_id and
     * combinator_group_id as they are. An unknown id updates no rows and raises no error.
     */
    override suspend fun updateOdds(
        id: String,
        numerator: Int,
        denominator: Int,
        isActive: Boolean,
    ): Unit =
        performSuspending(`Database`, false, true) { _connection ->
            val _sql: String =
                "UPDATE outcomes SET numerator = ?, denominator = ?, active = ? WHERE id = ?"
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                // Arguments are bound in placeholder order: numerator is 1, denominator is 2,
                // active is 3 and the id in the WHERE clause is 4. For example, updateOdds("x", 5,
                // 2, false) runs the UPDATE with 5, 2, 0 and "x".
                _stmt.bindLong(_argIndex, numerator.toLong())
                _argIndex = 2
                _stmt.bindLong(_argIndex, denominator.toLong())
                _argIndex = 3
                val _tmp: Int = if (isActive) 1 else 0
                _stmt.bindLong(_argIndex, _tmp.toLong())
                _argIndex = 4
                _stmt.bindText(_argIndex, id)
                _stmt.step()
            }
        }

    /**
     * Reassigns only combinator_group_id for the outcome with the given id and leaves every other
     * column unchanged.
     */
    override suspend fun updateGroupId(
        id: String,
        groupId: Long,
    ): Unit =
        performSuspending(`Database`, false, true) { _connection ->
            val _sql: String = "UPDATE outcomes SET combinator_group_id = ? WHERE id = ?"
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, groupId)
                _argIndex = 2
                _stmt.bindText(_argIndex, id)
                _stmt.step()
            }
        }

    public companion object {
        /**
         * Returns an empty list, so this class reports no type converter classes.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
