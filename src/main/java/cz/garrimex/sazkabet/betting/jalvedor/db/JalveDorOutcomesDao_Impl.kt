package cz.garrimex.sazkabet.betting.jalvedor.db

import C3.j_2
import I3.b_2
import I3.m_2
import L3.e_2
import androidx.room.E_2
import androidx.room.h_2
import jalvedor.OutcomeEntity
import jm.i_2
import kotlin.reflect.KClass

@Suppress("warnings")
public class JalveDorOutcomesDao_Impl(
    private val `Database`: E_2,
) : OutcomeDao2() {
    private val insertionAdapter: h_2<OutcomeEntity>

    init {
        insertionAdapter =
            object : h_2<OutcomeEntity>() {
                // On a key conflict, INSERT OR REPLACE drops the existing row and writes this one,
                // so upsert overwrites all six columns rather than merging. The placeholders are
                // bound by position, so the bind indexes below must follow this column list.
                override fun b(): String = "INSERT OR REPLACE INTO `outcomes` (`id`,`event_id`,`numerator`,`denominator`,`active`,`combinator_group_id`) VALUES (?,?,?,?,?,?)"

                override fun a(
                    statement: e_2,
                    entity: OutcomeEntity,
                ) {
                    statement.p0(1, entity.id)
                    statement.p0(2, entity.eventId)
                    // Odds are kept as a fraction: 5/2 is stored as numerator 5 and denominator 2.
                    // The reads narrow the stored value back with toInt().
                    statement.E(3, entity.numerator.toLong())
                    statement.E(4, entity.denominator.toLong())
                    // The flag is stored as 1 or 0. Reads treat any nonzero value as true, and
                    // clearOutcomes matches rows where it is exactly 0.
                    val _tmp: Int = if (entity.isActive) 1 else 0
                    statement.E(5, _tmp.toLong())
                    statement.E(6, entity.combinatorGroupId)
                }
            }
    }

    override suspend fun deleteById(id: String): Unit =
        b_2.f(`Database`, false, true) { _connection ->
            val _sql: String = "DELETE FROM outcomes WHERE id = ?"
            _connection.w2(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.p0(_argIndex, id)
                _stmt.s2()
            }
        }

    override suspend fun deleteAllOutcomes(): Unit =
        b_2.f(`Database`, false, true) { _connection ->
            val _sql: String = "DELETE FROM outcomes"
            _connection.w2(_sql).use { _stmt ->
                _stmt.s2()
            }
        }

    /**
     * Only inactive rows are removed, while active ones stay. Rows become inactive through
     * updateOdds, or when an entity with isActive false is upserted.
     */
    override suspend fun clearOutcomes(): Unit =
        b_2.f(`Database`, false, true) { _connection ->
            val _sql: String = "DELETE FROM outcomes WHERE active = 0"
            _connection.w2(_sql).use { _stmt ->
                _stmt.s2()
            }
        }

    override fun observeOutcomes(): i_2<List<OutcomeEntity>> {
        val _sql: String = "SELECT * FROM outcomes"
        return j_2.a(`Database`, false, arrayOf<String>("outcomes")) { _connection ->
            _connection.w2(_sql).use { _stmt ->
                val _columnIndexOfId: Int = m_2.d(_stmt, "id")
                val _columnIndexOfEventId: Int = m_2.d(_stmt, "event_id")
                val _columnIndexOfNumerator: Int = m_2.d(_stmt, "numerator")
                val _columnIndexOfDenominator: Int = m_2.d(_stmt, "denominator")
                val _columnIndexOfIsActive: Int = m_2.d(_stmt, "active")
                val _columnIndexOfCombinatorGroupId: Int = m_2.d(_stmt, "combinator_group_id")
                val _result: MutableList<OutcomeEntity> = mutableListOf<OutcomeEntity>()
                // Each step moves to the next row, and the loop ends after the last one. An empty
                // table gives an empty list, not null.
                while (_stmt.s2()) {
                    val _item: OutcomeEntity
                    val _tmpId: String
                    // id and event_id are read into non-null Strings, so both columns are expected
                    // to hold a value in every row.
                    _tmpId = _stmt.d2(_columnIndexOfId)
                    val _tmpEventId: String
                    _tmpEventId = _stmt.d2(_columnIndexOfEventId)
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
                            isActive = _tmpIsActive,
                            combinatorGroupId = _tmpCombinatorGroupId,
                        )
                    _result.add(_item)
                }
                _result
            }
        }
    }

    /**
     * An event can have several outcomes, so this returns every match. The list is empty when the
     * event has none.
     */
    override suspend fun findByEventId(eventId: String): List<OutcomeEntity> =
        b_2.f(
            `Database`,
            true,
            false,
        ) { _connection ->
            val _sql: String = "SELECT * FROM outcomes WHERE event_id = ?"
            _connection.w2(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.p0(_argIndex, eventId)
                val _columnIndexOfId: Int = m_2.d(_stmt, "id")
                val _columnIndexOfEventId: Int = m_2.d(_stmt, "event_id")
                val _columnIndexOfNumerator: Int = m_2.d(_stmt, "numerator")
                val _columnIndexOfDenominator: Int = m_2.d(_stmt, "denominator")
                val _columnIndexOfIsActive: Int = m_2.d(_stmt, "active")
                val _columnIndexOfCombinatorGroupId: Int = m_2.d(_stmt, "combinator_group_id")
                val _result: MutableList<OutcomeEntity> = mutableListOf<OutcomeEntity>()
                while (_stmt.s2()) {
                    val _item: OutcomeEntity
                    val _tmpId: String
                    _tmpId = _stmt.d2(_columnIndexOfId)
                    val _tmpEventId: String
                    _tmpEventId = _stmt.d2(_columnIndexOfEventId)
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
                            isActive = _tmpIsActive,
                            combinatorGroupId = _tmpCombinatorGroupId,
                        )
                    _result.add(_item)
                }
                _result
            }
        }

    override suspend fun findById(id: String): OutcomeEntity? =
        b_2.f(`Database`, true, false) { _connection ->
            val _sql: String = "SELECT * FROM outcomes WHERE id = ?"
            _connection.w2(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.p0(_argIndex, id)
                val _columnIndexOfId: Int = m_2.d(_stmt, "id")
                val _columnIndexOfEventId: Int = m_2.d(_stmt, "event_id")
                val _columnIndexOfNumerator: Int = m_2.d(_stmt, "numerator")
                val _columnIndexOfDenominator: Int = m_2.d(_stmt, "denominator")
                val _columnIndexOfIsActive: Int = m_2.d(_stmt, "active")
                val _columnIndexOfCombinatorGroupId: Int = m_2.d(_stmt, "combinator_group_id")
                val _result: OutcomeEntity?
                if (_stmt.s2()) {
                    val _tmpId: String
                    _tmpId = _stmt.d2(_columnIndexOfId)
                    val _tmpEventId: String
                    _tmpEventId = _stmt.d2(_columnIndexOfEventId)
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
                            isActive = _tmpIsActive,
                            combinatorGroupId = _tmpCombinatorGroupId,
                        )
                } else {
                    _result = null
                }
                _result
            }
        }

    // Runs the inherited implementation inside a transaction.
    override suspend fun getLast(): OutcomeEntity? =
        b_2.e(`Database`) {
            super@JalveDorOutcomesDao_Impl.getLast()
        }

    override suspend fun countOutcomes(): Int =
        b_2.f(`Database`, true, false) { _connection ->
            val _sql: String = "SELECT COUNT(*) FROM outcomes"
            _connection.w2(_sql).use { _stmt ->
                val _result: Int
                // COUNT(*) returns a single row even for an empty table, which reads as 0. The
                // else branch gives the same 0 if no row comes back.
                if (_stmt.s2()) {
                    val _tmp: Int
                    _tmp = _stmt.getLong(0).toInt()
                    _result = _tmp
                } else {
                    _result = 0
                }
                _result
            }
        }

    override suspend fun upsert(outcomeEntity: OutcomeEntity): Unit =
        b_2.f(`Database`, false, true) { _connection ->
            insertionAdapter.d(_connection, outcomeEntity)
        }

    // Runs the inherited implementation inside a transaction.
    override suspend fun toggle(outcomeEntity: OutcomeEntity): Boolean =
        b_2.e(`Database`) {
            super@JalveDorOutcomesDao_Impl.toggle(outcomeEntity)
        }

    /**
     * If no row has this id, nothing is changed and no row is inserted. Use upsert to create a
     * row.
     */
    override suspend fun updateOdds(
        id: String,
        numerator: Int,
        denominator: Int,
        isActive: Boolean,
    ): Unit =
        b_2.f(`Database`, false, true) { _connection ->
            val _sql: String =
                "UPDATE outcomes SET numerator = ?, denominator = ?, active = ? WHERE id = ?"
            _connection.w2(_sql).use { _stmt ->
                var _argIndex: Int = 1
                // Arguments follow the placeholder order in the SQL. id is bound last because the
                // WHERE clause comes after the SET list.
                _stmt.E(_argIndex, numerator.toLong())
                _argIndex = 2
                _stmt.E(_argIndex, denominator.toLong())
                _argIndex = 3
                val _tmp: Int = if (isActive) 1 else 0
                _stmt.E(_argIndex, _tmp.toLong())
                _argIndex = 4
                _stmt.p0(_argIndex, id)
                _stmt.s2()
            }
        }

    /**
     * This changes only the group column and leaves the odds and the active flag as they are. An
     * unknown id changes nothing.
     */
    override suspend fun updateGroupId(
        id: String,
        groupId: Long,
    ): Unit =
        b_2.f(`Database`, false, true) { _connection ->
            val _sql: String = "UPDATE outcomes SET combinator_group_id = ? WHERE id = ?"
            _connection.w2(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.E(_argIndex, groupId)
                _argIndex = 2
                _stmt.p0(_argIndex, id)
                _stmt.s2()
            }
        }

    public companion object {
        /**
         * The list is empty because every column is mapped by hand to a String, Int, Long or
         * Boolean, so no converter types are needed.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
