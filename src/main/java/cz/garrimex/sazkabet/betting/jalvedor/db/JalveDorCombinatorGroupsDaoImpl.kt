/*
 * Stores and reads combinator groups in the `combinator_groups` table of a Room database, keeping
 * each group value as a wire string and its total odds as decimal text. Every method passes its
 * SQL to Room's performSuspending or performInTransactionSuspending on the one RoomDatabase given
 * to the constructor, and each prepared statement is closed in a finally block. Every read method
 * turns rows into CombinatorGroupEntity the same way: read the id, decode the group with
 * ContractTypeConverter, then parse the odds with the shared BigDecimalConverter.
 * getGroupsWithOutcomes runs a second query through loadOutcomesInto to attach the `outcomes` rows
 * that point at each group. deleteEmptyCombinators and reassignOutcomes run the inherited
 * OutcomeDao logic inside a transaction.
 */
package cz.garrimex.sazkabet.betting.jalvedor.db

import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import jalvedor.CombinatorGroupEntity
import jalvedor.CombinatorGroupWithOutcomes
import jalvedor.OutcomeEntity
import app.jalvedor.codec.ContractTypeConverter
import app.converters.BigDecimalConverter
import cz.garrimex.sazkabet.mivorio.player.model.contract.CombinatorGroup
import java.math.BigDecimal
import kotlin.reflect.KClass

/**
 * Implements OutcomeDao over combinator_groups. The methods whose names mention outcomes read and
 * write combinator_groups rows. Only getGroupsWithOutcomes also reads the outcomes table.
 */
@Suppress("unused")
class JalveDorCombinatorGroupsDaoImpl(
    __db: RoomDatabase,
) : OutcomeDao() {
    /**
     * Kept for the life of the DAO. Every query and transaction below goes through this database.
     */
    private val __db: RoomDatabase

    /**
     * One converter instance serves both directions. format is used when binding total_odds on
     * insert, and parse when reading it back. A null result from parse makes every read method
     * throw IllegalStateException.
     */
    private val bigDecimalConverter: BigDecimalConverter = BigDecimalConverter()

    /**
     * Built once in init and reused by insertOutcome, so the INSERT text and the order of its
     * bound values live in one place.
     */
    private val __insertAdapterOfCombinatorGroupEntity: EntityInsertAdapter<CombinatorGroupEntity>

    init {
        this.__db = __db
        this.__insertAdapterOfCombinatorGroupEntity =
            object : EntityInsertAdapter<CombinatorGroupEntity>() {
                // nullif writes an id of 0 as NULL rather than 0. OR REPLACE makes a row that
                // clashes on a key or unique column replace the old row instead of failing the
                // insert.
                override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `combinator_groups` (`id`,`group`,`total_odds`) VALUES" +
                        " (nullif(?, 0),?,?)"

                override fun bind(
                    statement: SQLiteStatement,
                    entity: CombinatorGroupEntity,
                ) {
                    // The id is bound unchanged. The nullif in the SQL turns the value 0 into
                    // NULL.
                    statement.bindLong(1, entity.id)
                    // The group is stored as the text ContractTypeConverter produces.
                    // findOutcomeForGroup and assignCombinatorGroup bind the same encoding, so
                    // lookups only match if encoding the same group always gives the same text.
                    statement.bindText(2, ContractTypeConverter.toWireString(entity.combinatorGroup))
                    val _tmp: String? = bigDecimalConverter.format(entity.totalOdds)
                    // When format returns null, the column is stored as SQL NULL. Such a row later
                    // fails every read method here, because they all require non-null odds.
                    if (_tmp == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindText(3, _tmp)
                    }
                }
            }
    }

    /**
     * Counts the rows of combinator_groups. The true,false arguments ask for a read-only
     * connection with no transaction.
     */
    public override suspend fun countOutcomes(): Int {
        val _result: Int =
            performSuspending(
                __db,
                true,
                false,
            ) { _connection ->
                val _sql: String = "SELECT COUNT(*) FROM combinator_groups"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _result: Int
                    // COUNT(*) gives one row even for an empty table, so the result is normally
                    // that row's value. 0 is returned only if no row comes back.
                    if (_stmt.step()) {
                        _result = _stmt.getLong(0).toInt()
                    } else {
                        _result = 0
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
        return _result
    }

    /**
     * Removes the row with the given id. An unknown id deletes nothing and raises no error. The
     * false,true arguments request a writable connection inside a transaction.
     */
    public override suspend fun deleteOutcome(id: Long): Unit {
        performSuspending(
            __db,
            false,
            true,
        ) { _connection ->
            val _sql: String = "DELETE FROM combinator_groups WHERE id = ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, id)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Empties combinator_groups with one statement. This SQL does not touch the outcomes table.
     */
    public override suspend fun deleteAllOutcomes(): Unit {
        performSuspending(
            __db,
            false,
            true,
        ) { _connection ->
            val _sql: String = "DELETE FROM combinator_groups"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Removes all combinator groups that have no outcomes associated with them.
     */
    public override suspend fun deleteEmptyCombinators(): Unit {
        // Runs the OutcomeDao body inside one transaction, so all of its steps commit together or
        // roll back together.
        performInTransactionSuspending(
            this.__db,
        ) { super@JalveDorCombinatorGroupsDaoImpl.deleteEmptyCombinators() }
    }

    /**
     * Returns every row in whatever order SQLite yields them. An empty table gives an empty list.
     */
    public override suspend fun getAllOutcomes(): List<CombinatorGroupEntity> {
        val _result: List<CombinatorGroupEntity> =
            performSuspending(
                __db,
                true,
                false,
            ) { _connection ->
                val _sql: String = "SELECT * FROM combinator_groups"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    // Columns are looked up by name once, before the loop, because SELECT * fixes
                    // no column order. A missing column throws here before any row is read.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfCombinatorGroup: Int =
                        getColumnIndexOrThrow(_stmt, "group")
                    val _columnIndexOfTotalOdds: Int =
                        getColumnIndexOrThrow(_stmt, "total_odds")
                    val _result: MutableList<CombinatorGroupEntity> = mutableListOf()
                    while (_stmt.step()) {
                        val _item: CombinatorGroupEntity
                        val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
                        val _tmpCombinatorGroup: CombinatorGroup
                        val _tmp: String = _stmt.getText(_columnIndexOfCombinatorGroup)
                        _tmpCombinatorGroup = ContractTypeConverter.fromWireString(_tmp)
                        val _tmpTotalOdds: BigDecimal
                        val _tmp_1: String?
                        if (_stmt.isNull(_columnIndexOfTotalOdds)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getText(_columnIndexOfTotalOdds)
                        }
                        val _tmp_2: BigDecimal? = bigDecimalConverter.parse(_tmp_1)
                        if (_tmp_2 == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
                        } else {
                            _tmpTotalOdds = _tmp_2
                        }
                        _item =
                            CombinatorGroupEntity(_tmpId, _tmpCombinatorGroup, _tmpTotalOdds)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
        return _result
    }

    /**
     * Read-only but inside a transaction (true,true), so the group query and the outcomes query in
     * loadOutcomesInto see the same data.
     */
    public override suspend fun getGroupsWithOutcomes(): List<CombinatorGroupWithOutcomes> {
        val _result: List<CombinatorGroupWithOutcomes> =
            performSuspending(
                __db,
                true,
                true,
            ) { _connection ->
                val _sql: String = "SELECT * FROM combinator_groups"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfCombinatorGroup: Int =
                        getColumnIndexOrThrow(_stmt, "group")
                    val _columnIndexOfTotalOdds: Int =
                        getColumnIndexOrThrow(_stmt, "total_odds")
                    val _collectionOutcomes: LongSparseArray<MutableList<OutcomeEntity>> =
                        LongSparseArray<MutableList<OutcomeEntity>>()
                    // First pass: registers one empty list per distinct group id. The containsKey
                    // check keeps a repeated id from replacing a list already registered.
                    while (_stmt.step()) {
                        val _tmpKey: Long = _stmt.getLong(_columnIndexOfId)
                        if (!_collectionOutcomes.containsKey(_tmpKey)) {
                            _collectionOutcomes.put(_tmpKey, mutableListOf<OutcomeEntity>())
                        }
                    }
                    // reset rewinds the same statement, so the second pass reads the groups again
                    // without preparing a new query.
                    _stmt.reset()
                    // Fills the registered lists in place. After this call, each key's list holds
                    // the outcomes whose combinator_group_id equals that key.
                    loadOutcomesInto(_connection, _collectionOutcomes)
                    val _result: MutableList<CombinatorGroupWithOutcomes> =
                        mutableListOf()
                    while (_stmt.step()) {
                        val _item: CombinatorGroupWithOutcomes
                        val _tmpGroup: CombinatorGroupEntity
                        val _tmpGroup_1: CombinatorGroupEntity
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpCombinatorGroup: CombinatorGroup
                        val _tmp: String = _stmt.getText(_columnIndexOfCombinatorGroup)
                        _tmpCombinatorGroup = ContractTypeConverter.fromWireString(_tmp)
                        val _tmpTotalOdds: BigDecimal
                        val _tmp_1: String?
                        if (_stmt.isNull(_columnIndexOfTotalOdds)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getText(_columnIndexOfTotalOdds)
                        }
                        val _tmp_2: BigDecimal? = bigDecimalConverter.parse(_tmp_1)
                        if (_tmp_2 == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
                        } else {
                            _tmpTotalOdds = _tmp_2
                        }
                        _tmpGroup_1 =
                            CombinatorGroupEntity(_tmpId, _tmpCombinatorGroup, _tmpTotalOdds)
                        _tmpGroup = _tmpGroup_1
                        val _tmpOutcomesCollection: MutableList<OutcomeEntity>
                        val _tmpKey_1: Long = _stmt.getLong(_columnIndexOfId)
                        // The list always exists, because every id read in this pass was
                        // registered in the first pass of the same transaction. Example: groups 3
                        // and 7, with outcomes whose combinator_group_id is 3 and 3, give group 3
                        // a list of two and group 7 an empty list.
                        _tmpOutcomesCollection = checkNotNull(_collectionOutcomes.get(_tmpKey_1))
                        _item = CombinatorGroupWithOutcomes(_tmpGroup, _tmpOutcomesCollection)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
        return _result
    }

    /**
     * Returns null when no row has the given id. Only the first row returned is read.
     */
    public override suspend fun getOutcomeById(id: Long): CombinatorGroupEntity? {
        val _result: CombinatorGroupEntity? =
            performSuspending(
                __db,
                true,
                false,
            ) { _connection ->
                val _sql: String = "SELECT * FROM combinator_groups WHERE id = ?"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, id)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfCombinatorGroup: Int =
                        getColumnIndexOrThrow(_stmt, "group")
                    val _columnIndexOfTotalOdds: Int =
                        getColumnIndexOrThrow(_stmt, "total_odds")
                    val _result: CombinatorGroupEntity?
                    if (_stmt.step()) {
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpCombinatorGroup: CombinatorGroup
                        val _tmp: String = _stmt.getText(_columnIndexOfCombinatorGroup)
                        _tmpCombinatorGroup = ContractTypeConverter.fromWireString(_tmp)
                        val _tmpTotalOdds: BigDecimal
                        val _tmp_1: String?
                        if (_stmt.isNull(_columnIndexOfTotalOdds)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getText(_columnIndexOfTotalOdds)
                        }
                        val _tmp_2: BigDecimal? = bigDecimalConverter.parse(_tmp_1)
                        if (_tmp_2 == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
                        } else {
                            _tmpTotalOdds = _tmp_2
                        }
                        _result = CombinatorGroupEntity(_tmpId, _tmpCombinatorGroup, _tmpTotalOdds)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
        return _result
    }

    /**
     * Looks up a group by its encoded value. `group` is backtick-quoted because GROUP is an SQL
     * keyword. With LIMIT 1, if several rows share the value, only the first one SQLite yields is
     * returned; if none match, the result is null.
     */
    public override suspend fun findOutcomeForGroup(combinatorGroup: CombinatorGroup): CombinatorGroupEntity? {
        val _result: CombinatorGroupEntity? =
            performSuspending(
                __db,
                true,
                false,
            ) { _connection ->
                val _sql: String = "SELECT * FROM combinator_groups WHERE `group` = ? LIMIT 1"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    // The argument is encoded with the same ContractTypeConverter call the insert
                    // adapter uses, so it compares against stored text in the same form.
                    val _tmp: String =
                        ContractTypeConverter.toWireString(combinatorGroup)
                    _stmt.bindText(_argIndex, _tmp)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfCombinatorGroup: Int =
                        getColumnIndexOrThrow(_stmt, "group")
                    val _columnIndexOfTotalOdds: Int =
                        getColumnIndexOrThrow(_stmt, "total_odds")
                    val _result: CombinatorGroupEntity?
                    if (_stmt.step()) {
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpCombinatorGroup: CombinatorGroup
                        val _tmp_1: String = _stmt.getText(_columnIndexOfCombinatorGroup)
                        _tmpCombinatorGroup = ContractTypeConverter.fromWireString(_tmp_1)
                        val _tmpTotalOdds: BigDecimal
                        val _tmp_2: String?
                        if (_stmt.isNull(_columnIndexOfTotalOdds)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _stmt.getText(_columnIndexOfTotalOdds)
                        }
                        val _tmp_3: BigDecimal? = bigDecimalConverter.parse(_tmp_2)
                        if (_tmp_3 == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
                        } else {
                            _tmpTotalOdds = _tmp_3
                        }
                        _result = CombinatorGroupEntity(_tmpId, _tmpCombinatorGroup, _tmpTotalOdds)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
        return _result
    }

    /**
     * Returns the id Room reports for the inserted row. Because of OR REPLACE, an entity whose
     * nonzero id already exists overwrites that row.
     */
    public override suspend fun insertOutcome(outcomeEntity: CombinatorGroupEntity): Long {
        val _result: Long =
            performSuspending(
                __db,
                false,
                true,
            ) { _connection ->
                __insertAdapterOfCombinatorGroupEntity.insertAndReturnId(_connection, outcomeEntity)
            }
        return _result
    }

    /**
     * Like deleteEmptyCombinators, runs the inherited OutcomeDao body inside one transaction.
     */
    public override suspend fun reassignOutcomes(): Unit {
        performInTransactionSuspending(
            this.__db,
        ) { super@JalveDorCombinatorGroupsDaoImpl.reassignOutcomes() }
    }

    /**
     * Rewrites the group column of one row. The group text is bound at index 1 because the SET
     * placeholder comes before the WHERE placeholder. An unknown id changes nothing.
     */
    public override suspend fun assignCombinatorGroup(
        id: Long,
        combinatorGroup: CombinatorGroup,
    ): Unit {
        performSuspending(
            __db,
            false,
            true,
        ) { _connection ->
            val _sql: String = "UPDATE combinator_groups SET `group` = ? WHERE id = ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                val _tmp: String =
                    ContractTypeConverter.toWireString(combinatorGroup)
                _stmt.bindText(_argIndex, _tmp)
                _argIndex = 2
                _stmt.bindLong(_argIndex, id)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Appends each matching outcomes row to the list stored under its combinator_group_id. The
     * map's lists are shared with the caller, so results reach it without a return value. Keys
     * with no outcomes keep their empty lists.
     */
    private fun loadOutcomesInto(
        _connection: SQLiteConnection,
        _map: LongSparseArray<MutableList<OutcomeEntity>>,
    ): Unit {
        // With no keys there is nothing to bind, so no query is run.
        if (_map.isEmpty()) {
            return
        }
        // Large key sets are split into chunks that fit SQLite's bind-argument limit
        if (_map.size() > 999) {
            // Each chunk map holds the same list objects as the original, so recursive calls fill
            // the caller's lists. Example: 2500 keys are handled as chunks of 999, 999 and 502,
            // each going through the code below.
            recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
                loadOutcomesInto(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`event_id`,`numerator`,`denominator`,`active`,`combinator_group_id` FROM `outcomes` WHERE `combinator_group_id` IN (")
        val _inputSize: Int = _map.size()
        // Adds one placeholder per key, so the statement takes exactly _inputSize bound values,
        // numbered from 1.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        // Keys are bound in the map's index order. Order has no effect on an IN list.
        for (_item: Int in 0 until _inputSize) {
            val _item_1: Long = _map.keyAt(_item)
            _stmt.bindLong(_argIndex, _item_1)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int =
                getColumnIndex(_stmt, "combinator_group_id")
            if (_itemKeyIndex == -1) {
                return
            }
            // These fixed positions match the explicit column list in the SELECT above, so no
            // lookup by name is needed for the outcome fields.
            val _columnIndexOfId: Int = 0
            val _columnIndexOfEventId: Int = 1
            val _columnIndexOfNumerator: Int = 2
            val _columnIndexOfDenominator: Int = 3
            val _columnIndexOfActive: Int = 4
            val _columnIndexOfCombinatorGroupId: Int = 5
            while (_stmt.step()) {
                val _tmpKey: Long
                _tmpKey = _stmt.getLong(_itemKeyIndex)
                val _tmpRelation: MutableList<OutcomeEntity>? = _map.get(_tmpKey)
                // Rows whose group id is not a key in the map are skipped.
                if (_tmpRelation != null) {
                    val _item_2: OutcomeEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpEventId: String
                    _tmpEventId = _stmt.getText(_columnIndexOfEventId)
                    val _tmpNumerator: Int
                    // The numerator and denominator are read as integers and narrowed to Int.
                    _tmpNumerator = _stmt.getLong(_columnIndexOfNumerator).toInt()
                    val _tmpDenominator: Int
                    _tmpDenominator = _stmt.getLong(_columnIndexOfDenominator).toInt()
                    val _tmpActive: Boolean
                    // SQLite has no boolean type, so any nonzero stored value reads as true.
                    _tmpActive = _stmt.getLong(_columnIndexOfActive).toInt() != 0
                    val _tmpCombinatorGroupId: Long
                    _tmpCombinatorGroupId = _stmt.getLong(_columnIndexOfCombinatorGroupId)
                    _item_2 =
                        OutcomeEntity(
                            _tmpId,
                            _tmpEventId,
                            _tmpNumerator,
                            _tmpDenominator,
                            _tmpActive,
                            _tmpCombinatorGroupId,
                        )
                    _tmpRelation.add(_item_2)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    public companion object {
        /**
         * Returns an empty list: the database needs no converter classes for this DAO, because
         * ContractTypeConverter and BigDecimalConverter are called directly above.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
