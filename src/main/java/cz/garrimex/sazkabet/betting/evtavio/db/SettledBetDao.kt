/*
 * Stores `SettledBet` rows in the `paging_settled_bet` table and reads them back through a Room
 * connection, as the `RepoStore` implementation. Writes go through `insertionAdapter`, which
 * flattens each bet into fourteen bound columns: dates, amounts and the outcome list become text
 * through the converters, and enums become their constant names. Reads come in three shapes over
 * the same `SELECT`: a `LimitOffsetPagingSource` for paged lists, a `Flow` that re-queries when
 * the table changes, and a one-shot suspend list. Each rebuilds `SettledBet` with the same
 * column-by-column decoding. The converter fields serve both writing and reading, so stored text
 * must round-trip through those same converters.
 */
package cz.garrimex.sazkabet.betting.evtavio.db

import androidx.paging.PagingSource
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.bet2.SettledBet
import app.converters.BigDecimalConverter
import app.converters.ZonedDateTimeConverter
import betting.BetStatus
import betting.evtavio.data.OutcomesJsonAdapter
import betting.evtavio.data.RepoStore
import cz.garrimex.sazkabet.betting.evtavio.shared.AkoBonus
import cz.garrimex.sazkabet.betting.evtavio.shared.Outcome
import cz.garrimex.sazkabet.mivorio.player.model.BetType
import java.math.BigDecimal
import java.time.ZonedDateTime
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Keeps no rows of its own; every call goes to the given `RoomDatabase`. That database also
 * supplies the outcome converter, so it must have an `OutcomesJsonAdapter` registered before any
 * insert or read touches outcomes.
 */
public class SettledBetDao(
    private val database: RoomDatabase,
) : RepoStore {
    /**
     * One instance serves both directions. `format` turns `placedAt` and `settledAt` into the text
     * bound on insert, and `parse` turns that text back on every read. Changing its text form
     * therefore affects how rows already stored are read.
     */
    private val __zonedDateTimeConverter: ZonedDateTimeConverter = ZonedDateTimeConverter()

    /**
     * Shared by `stake`, `odds`, `actualWin`, `refunds` and both bonus columns. Each amount is
     * bound as the text that `format` produces and rebuilt by `parse`, so both sides must agree on
     * that text.
     */
    private val __bigDecimalConverter: BigDecimalConverter = BigDecimalConverter()

    /**
     * Taken lazily from the database's registered type converters, so constructing the DAO does
     * not need it. The first bind or read that reaches outcomes resolves it, and `checkNotNull`
     * throws `IllegalStateException` at that point if none was registered.
     */
    private val outcomeListConverter: OutcomesJsonAdapter by lazy {
        checkNotNull(database.getTypeConverter<OutcomesJsonAdapter>(OutcomesJsonAdapter::class))
    }

    /**
     * Writes one `SettledBet` per row. With `INSERT OR REPLACE`, a bet that collides with an
     * existing row on a unique or primary key replaces that row instead of raising a constraint
     * error.
     */
    private val insertionAdapter: EntityInsertAdapter<SettledBet> = object : EntityInsertAdapter<SettledBet>() {
        protected override fun createQuery(): String {
            // The column order in this statement fixes the bind indexes in `bind`: placeholder n
            // receives the nth listed column. Adding or reordering a column means shifting every
            // later bind index to match.
            return "INSERT OR REPLACE INTO `paging_settled_bet` (`id`,`ticketNumber`,`placedAt`,`settledAt`,`stake`,`odds`,`actualWin`,`refunds`,`outcomes`,`numberOfLegs`,`betType`,`status`,`bonus_percentage`,`bonus_monetaryValue`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }

        // Binds all fourteen placeholders for one entity. Converted fields whose converter returns
        // null become SQL NULL, while the plain fields and the two enum names are bound directly.
        protected override fun bind(statement: SQLiteStatement, entity: SettledBet) {
            // `id` and `ticketNumber` are passed straight to `bindText`, which takes a non-null
            // `String`, so these two columns never receive NULL from this adapter.
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.ticketNumber)
            // Converter output is nullable, so each converted field is checked and bound as NULL
            // when needed. Reads pass NULL in these columns to `parse`, and if `parse` returns
            // null the read throws, so such a row can be written but fails when read back.
            val _tmpPlacedAt: String? = __zonedDateTimeConverter.format(entity.placedAt)
            if (_tmpPlacedAt == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmpPlacedAt)
            }
            val _tmpSettledAt: String? = __zonedDateTimeConverter.format(entity.settledAt)
            if (_tmpSettledAt == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, _tmpSettledAt)
            }
            val _tmpStake: String? = __bigDecimalConverter.format(entity.stake)
            if (_tmpStake == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, _tmpStake)
            }
            val _tmpOdds: String? = __bigDecimalConverter.format(entity.odds)
            if (_tmpOdds == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, _tmpOdds)
            }
            val _tmpActualWin: String? = __bigDecimalConverter.format(entity.actualWin)
            if (_tmpActualWin == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, _tmpActualWin)
            }
            val _tmpRefunds: String? = __bigDecimalConverter.format(entity.refunds)
            if (_tmpRefunds == null) {
                statement.bindNull(8)
            } else {
                statement.bindText(8, _tmpRefunds)
            }
            // The whole outcome list goes into one text column through `serializeOutcomes`. The
            // same adapter's `parseOutcomes` must accept that text when the row is read.
            val _tmpOutcomes: String? = outcomeListConverter.serializeOutcomes(entity.outcomes)
            if (_tmpOutcomes == null) {
                statement.bindNull(9)
            } else {
                statement.bindText(9, _tmpOutcomes)
            }
            // The `Int` is widened with `toLong` for `bindLong`; reads narrow it back with
            // `toInt`.
            statement.bindLong(10, entity.numberOfLegs.toLong())
            // Enums are stored by constant name through the private mappers at the end of the
            // class, not by ordinal. Reordering constants keeps old rows readable, but renaming
            // one makes rows holding the old name throw on read.
            statement.bindText(11, __BetType_enumToString(entity.betType))
            statement.bindText(12, __BetStatus_enumToString(entity.status))
            // `AkoBonus` is flattened into `bonus_percentage` and `bonus_monetaryValue`. A null
            // bonus writes NULL to both, and that pair is exactly what the reads decode back into
            // a null bonus.
            val _tmpBonus: AkoBonus? = entity.bonus
            if (_tmpBonus != null) {
                // When a bonus exists, each half is formatted on its own. If `format` returns null
                // for just one half, only that column is NULL, and the row later goes through the
                // half-NULL path on read.
                val _tmpPercent: String? = __bigDecimalConverter.format(_tmpBonus.percent)
                if (_tmpPercent == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmpPercent)
                }
                val _tmpMonetaryValue: String? = __bigDecimalConverter.format(_tmpBonus.monetaryValue)
                if (_tmpMonetaryValue == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, _tmpMonetaryValue)
                }
            } else {
                statement.bindNull(13)
                statement.bindNull(14)
            }
        }
    }

    /**
     * Runs the adapter's batch insert on a writable connection inside a transaction (read-only
     * false, in-transaction true). All rows of `repos` commit together, or none do if one fails;
     * an empty list inserts nothing.
     */
    public override suspend fun insertRepos(repos: List<SettledBet>): Unit = performSuspending(database, false, true) { connection ->
        this@SettledBetDao.insertionAdapter.insert(connection, repos)
    }

    /**
     * Deletes every row of the table in a write transaction. Room's invalidation tracking then
     * re-runs the `observeRepos` flow and invalidates paging sources built on
     * `paging_settled_bet`.
     */
    public override suspend fun clearRepos(): Unit = performSuspending(database, false, true) { _connection ->
        val _sql: String = "DELETE FROM paging_settled_bet"
        // The statement is closed in `finally`, so a failing step does not leave it open on the
        // connection.
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            // A `DELETE` returns no rows, so a single step runs it to completion.
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Builds a new `PagingSource` on each call. `LimitOffsetPagingSource` pages the base query
     * with `LIMIT` and `OFFSET` and watches `paging_settled_bet`, so any insert or clear makes the
     * pager ask for a new source.
     */
    public override fun pagingSource(): PagingSource<Int, SettledBet> {
        // The query has no `ORDER BY`, so page contents follow whatever row order SQLite returns
        // for this table.
        val _tmpText: String = "SELECT * FROM paging_settled_bet"
        val _source: LimitOffsetPagingSource<SettledBet> = object : LimitOffsetPagingSource<SettledBet>(RoomRawQuery(_tmpText),
            database, "paging_settled_bet") {
            // Called once per page with the query already shaped for that page's window. It maps
            // only the rows that query returns into `SettledBet` objects.
            protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<SettledBet> {
                // Reads with read-only true and no transaction, the same mode `getRepos` uses.
                return performSuspending(this@SettledBetDao.database, true,
                    false) { _connection ->
                    val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
                    // Applies the bindings carried by the page query to the prepared statement
                    // before the first step.
                    limitOffsetQuery.getBindingFunction().invoke(_stmt)
                    try {
                        // Column positions are looked up by name once per statement, before the
                        // row loop. `getColumnIndexOrThrow` fails the page load if the result
                        // lacks any of the fourteen columns.
                        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                        val _columnIndexOfTicketNumber: Int = getColumnIndexOrThrow(_stmt, "ticketNumber")
                        val _columnIndexOfPlacedAt: Int = getColumnIndexOrThrow(_stmt, "placedAt")
                        val _columnIndexOfSettledAt: Int = getColumnIndexOrThrow(_stmt, "settledAt")
                        val _columnIndexOfStake: Int = getColumnIndexOrThrow(_stmt, "stake")
                        val _columnIndexOfOdds: Int = getColumnIndexOrThrow(_stmt, "odds")
                        val _columnIndexOfActualWin: Int = getColumnIndexOrThrow(_stmt, "actualWin")
                        val _columnIndexOfRefunds: Int = getColumnIndexOrThrow(_stmt, "refunds")
                        val _columnIndexOfOutcomes: Int = getColumnIndexOrThrow(_stmt, "outcomes")
                        val _columnIndexOfNumberOfLegs: Int = getColumnIndexOrThrow(_stmt, "numberOfLegs")
                        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "betType")
                        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                        val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "bonus_percentage")
                        val _columnIndexOfMonetaryValue: Int = getColumnIndexOrThrow(_stmt, "bonus_monetaryValue")
                        val _result: MutableList<SettledBet> = mutableListOf()
                        // Each `step` moves to the next row and returns false after the last, so
                        // an empty page yields an empty list.
                        while (_stmt.step()) {
                            val _item: SettledBet
                            val _tmpId: String
                            // `id` and `ticketNumber` are read with `getText` and no NULL check,
                            // matching the insert side, which never binds NULL to them.
                            _tmpId = _stmt.getText(_columnIndexOfId)
                            val _tmpTicketNumber: String
                            _tmpTicketNumber = _stmt.getText(_columnIndexOfTicketNumber)
                            val _tmpPlacedAt: ZonedDateTime
                            // Each nullable column is read as null when it is SQL NULL and as text
                            // otherwise, then handed to the converter. A null converter result
                            // stops the whole page with `IllegalStateException` from `error`,
                            // because `SettledBet` takes these fields as non-null.
                            val _tmp: String?
                            if (_stmt.isNull(_columnIndexOfPlacedAt)) {
                                _tmp = null
                            } else {
                                _tmp = _stmt.getText(_columnIndexOfPlacedAt)
                            }
                            val _tmp_1: ZonedDateTime? = this@SettledBetDao.__zonedDateTimeConverter.parse(_tmp)
                            if (_tmp_1 == null) {
                                error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                            } else {
                                _tmpPlacedAt = _tmp_1
                            }
                            val _tmpSettledAt: ZonedDateTime
                            val _tmp_2: String?
                            if (_stmt.isNull(_columnIndexOfSettledAt)) {
                                _tmp_2 = null
                            } else {
                                _tmp_2 = _stmt.getText(_columnIndexOfSettledAt)
                            }
                            val _tmp_3: ZonedDateTime? = this@SettledBetDao.__zonedDateTimeConverter.parse(_tmp_2)
                            if (_tmp_3 == null) {
                                error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                            } else {
                                _tmpSettledAt = _tmp_3
                            }
                            val _tmpStake: BigDecimal
                            val _tmp_4: String?
                            if (_stmt.isNull(_columnIndexOfStake)) {
                                _tmp_4 = null
                            } else {
                                _tmp_4 = _stmt.getText(_columnIndexOfStake)
                            }
                            // Amounts follow the same pattern. For example, a `stake` column
                            // holding text is parsed to a `BigDecimal`, while a NULL `stake`
                            // reaches `parse` as null and fails the page if `parse` returns null.
                            val _tmp_5: BigDecimal? = this@SettledBetDao.__bigDecimalConverter.parse(_tmp_4)
                            if (_tmp_5 == null) {
                                error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
                            } else {
                                _tmpStake = _tmp_5
                            }
                            val _tmpOdds: BigDecimal
                            val _tmp_6: String?
                            if (_stmt.isNull(_columnIndexOfOdds)) {
                                _tmp_6 = null
                            } else {
                                _tmp_6 = _stmt.getText(_columnIndexOfOdds)
                            }
                            val _tmp_7: BigDecimal? = this@SettledBetDao.__bigDecimalConverter.parse(_tmp_6)
                            if (_tmp_7 == null) {
                                error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
                            } else {
                                _tmpOdds = _tmp_7
                            }
                            val _tmpActualWin: BigDecimal
                            val _tmp_8: String?
                            if (_stmt.isNull(_columnIndexOfActualWin)) {
                                _tmp_8 = null
                            } else {
                                _tmp_8 = _stmt.getText(_columnIndexOfActualWin)
                            }
                            val _tmp_9: BigDecimal? = this@SettledBetDao.__bigDecimalConverter.parse(_tmp_8)
                            if (_tmp_9 == null) {
                                error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
                            } else {
                                _tmpActualWin = _tmp_9
                            }
                            val _tmpRefunds: BigDecimal
                            val _tmp_10: String?
                            if (_stmt.isNull(_columnIndexOfRefunds)) {
                                _tmp_10 = null
                            } else {
                                _tmp_10 = _stmt.getText(_columnIndexOfRefunds)
                            }
                            val _tmp_11: BigDecimal? = this@SettledBetDao.__bigDecimalConverter.parse(_tmp_10)
                            if (_tmp_11 == null) {
                                error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
                            } else {
                                _tmpRefunds = _tmp_11
                            }
                            val _tmpOutcomes: List<Outcome>
                            val _tmp_12: String?
                            if (_stmt.isNull(_columnIndexOfOutcomes)) {
                                _tmp_12 = null
                            } else {
                                _tmp_12 = _stmt.getText(_columnIndexOfOutcomes)
                            }
                            // The outcome text must decode to a list; a null result from
                            // `parseOutcomes` aborts the page like any other missing required
                            // field.
                            val _tmp_13: List<Outcome>? = this@SettledBetDao.outcomeListConverter.parseOutcomes(_tmp_12)
                            if (_tmp_13 == null) {
                                error("Expected NON-NULL 'kotlin.collections.List<cz.garrimex.sazkabet.betting.evtavio.shared.TelveFen>', but it was NULL.")
                            } else {
                                _tmpOutcomes = _tmp_13
                            }
                            val _tmpNumberOfLegs: Int
                            // Narrows the stored 64-bit integer with `toInt`, mirroring the
                            // `toLong` used on insert.
                            _tmpNumberOfLegs = _stmt.getLong(_columnIndexOfNumberOfLegs).toInt()
                            val _tmpType: BetType
                            val _tmp_14: String
                            _tmp_14 = _stmt.getText(_columnIndexOfType)
                            // A `betType` or `status` text that the mappers do not recognise
                            // throws `IllegalArgumentException`, which fails the whole page rather
                            // than skipping the row.
                            _tmpType = this@SettledBetDao.__BetType_stringToEnum(_tmp_14)
                            val _tmpStatus: BetStatus
                            val _tmp_15: String
                            _tmp_15 = _stmt.getText(_columnIndexOfStatus)
                            _tmpStatus = this@SettledBetDao.__BetStatus_stringToEnum(_tmp_15)
                            // Bonus is null only when both columns are NULL, matching what insert
                            // writes for a null bonus. If just one is NULL, that half goes through
                            // `parse(null)`, and a null result throws, so a half-filled pair never
                            // becomes a partial `AkoBonus`.
                            val _tmpBonus: AkoBonus?
                            if (_stmt.isNull(_columnIndexOfPercent) &&
                                _stmt.isNull(_columnIndexOfMonetaryValue)
                            ) {
                                _tmpBonus = null
                            } else {
                                val _tmpPercent: BigDecimal
                                val _tmp_16: String?
                                if (_stmt.isNull(_columnIndexOfPercent)) {
                                    _tmp_16 = null
                                } else {
                                    _tmp_16 = _stmt.getText(_columnIndexOfPercent)
                                }
                                val _tmp_17: BigDecimal? = this@SettledBetDao.__bigDecimalConverter.parse(_tmp_16)
                                if (_tmp_17 == null) {
                                    error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
                                } else {
                                    _tmpPercent = _tmp_17
                                }
                                val _tmpMonetaryValue: BigDecimal
                                val _tmp_18: String?
                                if (_stmt.isNull(_columnIndexOfMonetaryValue)) {
                                    _tmp_18 = null
                                } else {
                                    _tmp_18 = _stmt.getText(_columnIndexOfMonetaryValue)
                                }
                                val _tmp_19: BigDecimal? =
                                    this@SettledBetDao.__bigDecimalConverter.parse(_tmp_18)
                                if (_tmp_19 == null) {
                                    error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
                                } else {
                                    _tmpMonetaryValue = _tmp_19
                                }
                                // The percentage and monetary texts, each parsed by the
                                // `BigDecimal` converter, become `percent` and `monetaryValue`.
                                // This mirrors how placeholders 13 and 14 were bound on insert.
                                _tmpBonus =
                                    AkoBonus(percent = _tmpPercent, monetaryValue = _tmpMonetaryValue)
                            }
                            _item = SettledBet(id = _tmpId, ticketNumber = _tmpTicketNumber,
                                placedAt = _tmpPlacedAt,
                                settledAt = _tmpSettledAt, stake = _tmpStake, odds = _tmpOdds,
                                actualWin = _tmpActualWin, refunds = _tmpRefunds,
                                outcomes = _tmpOutcomes, numberOfLegs = _tmpNumberOfLegs, betType = _tmpType,
                                status = _tmpStatus, bonus = _tmpBonus)
                            _result.add(_item)
                        }
                        // The list is the value of the `try` block and is returned after `finally`
                        // has closed the statement.
                        _result
                    } finally {
                        _stmt.close()
                    }
                }
            }
        }
        return _source
    }

    /**
     * Emits the full table as a list and re-runs the query whenever Room reports a change to
     * `paging_settled_bet`. The `false` argument means each run is not wrapped in a transaction.
     */
    public override fun observeRepos(): Flow<List<SettledBet>> {
        val _sql: String = "SELECT * FROM paging_settled_bet"
        return createFlow(database, false, arrayOf("paging_settled_bet")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Decoding matches the paging source and `getRepos`. Any row that fails conversion
                // makes this emission throw, and the exception reaches the flow's collector.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTicketNumber: Int = getColumnIndexOrThrow(_stmt, "ticketNumber")
                val _columnIndexOfPlacedAt: Int = getColumnIndexOrThrow(_stmt, "placedAt")
                val _columnIndexOfSettledAt: Int = getColumnIndexOrThrow(_stmt, "settledAt")
                val _columnIndexOfStake: Int = getColumnIndexOrThrow(_stmt, "stake")
                val _columnIndexOfOdds: Int = getColumnIndexOrThrow(_stmt, "odds")
                val _columnIndexOfActualWin: Int = getColumnIndexOrThrow(_stmt, "actualWin")
                val _columnIndexOfRefunds: Int = getColumnIndexOrThrow(_stmt, "refunds")
                val _columnIndexOfOutcomes: Int = getColumnIndexOrThrow(_stmt, "outcomes")
                val _columnIndexOfNumberOfLegs: Int = getColumnIndexOrThrow(_stmt, "numberOfLegs")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "betType")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "bonus_percentage")
                val _columnIndexOfMonetaryValue: Int = getColumnIndexOrThrow(_stmt, "bonus_monetaryValue")
                val _result: MutableList<SettledBet> = mutableListOf()
                // Collects every row into a fresh list per emission, so an empty table emits an
                // empty list rather than nothing.
                while (_stmt.step()) {
                    val _item: SettledBet
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpTicketNumber: String
                    _tmpTicketNumber = _stmt.getText(_columnIndexOfTicketNumber)
                    val _tmpPlacedAt: ZonedDateTime
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfPlacedAt)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfPlacedAt)
                    }
                    // Null converter results throw here too, since the flow offers no way to skip
                    // a malformed row.
                    val _tmp_1: ZonedDateTime? = __zonedDateTimeConverter.parse(_tmp)
                    if (_tmp_1 == null) {
                        error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                    } else {
                        _tmpPlacedAt = _tmp_1
                    }
                    val _tmpSettledAt: ZonedDateTime
                    val _tmp_2: String?
                    if (_stmt.isNull(_columnIndexOfSettledAt)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getText(_columnIndexOfSettledAt)
                    }
                    val _tmp_3: ZonedDateTime? = __zonedDateTimeConverter.parse(_tmp_2)
                    if (_tmp_3 == null) {
                        error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                    } else {
                        _tmpSettledAt = _tmp_3
                    }
                    val _tmpStake: BigDecimal
                    val _tmp_4: String?
                    if (_stmt.isNull(_columnIndexOfStake)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = _stmt.getText(_columnIndexOfStake)
                    }
                    val _tmp_5: BigDecimal? = __bigDecimalConverter.parse(_tmp_4)
                    if (_tmp_5 == null) {
                        error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
                    } else {
                        _tmpStake = _tmp_5
                    }
                    val _tmpOdds: BigDecimal
                    val _tmp_6: String?
                    if (_stmt.isNull(_columnIndexOfOdds)) {
                        _tmp_6 = null
                    } else {
                        _tmp_6 = _stmt.getText(_columnIndexOfOdds)
                    }
                    val _tmp_7: BigDecimal? = __bigDecimalConverter.parse(_tmp_6)
                    if (_tmp_7 == null) {
                        error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
                    } else {
                        _tmpOdds = _tmp_7
                    }
                    val _tmpActualWin: BigDecimal
                    val _tmp_8: String?
                    if (_stmt.isNull(_columnIndexOfActualWin)) {
                        _tmp_8 = null
                    } else {
                        _tmp_8 = _stmt.getText(_columnIndexOfActualWin)
                    }
                    val _tmp_9: BigDecimal? = __bigDecimalConverter.parse(_tmp_8)
                    if (_tmp_9 == null) {
                        error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
                    } else {
                        _tmpActualWin = _tmp_9
                    }
                    val _tmpRefunds: BigDecimal
                    val _tmp_10: String?
                    if (_stmt.isNull(_columnIndexOfRefunds)) {
                        _tmp_10 = null
                    } else {
                        _tmp_10 = _stmt.getText(_columnIndexOfRefunds)
                    }
                    val _tmp_11: BigDecimal? = __bigDecimalConverter.parse(_tmp_10)
                    if (_tmp_11 == null) {
                        error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
                    } else {
                        _tmpRefunds = _tmp_11
                    }
                    val _tmpOutcomes: List<Outcome>
                    val _tmp_12: String?
                    if (_stmt.isNull(_columnIndexOfOutcomes)) {
                        _tmp_12 = null
                    } else {
                        _tmp_12 = _stmt.getText(_columnIndexOfOutcomes)
                    }
                    // Uses the lazily resolved adapter, so collecting this flow is enough to
                    // trigger the `checkNotNull` lookup when the first row is read.
                    val _tmp_13: List<Outcome>? = outcomeListConverter.parseOutcomes(_tmp_12)
                    if (_tmp_13 == null) {
                        error("Expected NON-NULL 'kotlin.collections.List<cz.garrimex.sazkabet.betting.evtavio.shared.TelveFen>', but it was NULL.")
                    } else {
                        _tmpOutcomes = _tmp_13
                    }
                    val _tmpNumberOfLegs: Int
                    _tmpNumberOfLegs = _stmt.getLong(_columnIndexOfNumberOfLegs).toInt()
                    val _tmpType: BetType
                    val _tmp_14: String
                    _tmp_14 = _stmt.getText(_columnIndexOfType)
                    _tmpType = __BetType_stringToEnum(_tmp_14)
                    val _tmpStatus: BetStatus
                    val _tmp_15: String
                    _tmp_15 = _stmt.getText(_columnIndexOfStatus)
                    _tmpStatus = __BetStatus_stringToEnum(_tmp_15)
                    val _tmpBonus: AkoBonus?
                    if (_stmt.isNull(_columnIndexOfPercent) && _stmt.isNull(_columnIndexOfMonetaryValue)) {
                        _tmpBonus = null
                    } else {
                        val _tmpPercent: BigDecimal
                        val _tmp_16: String?
                        if (_stmt.isNull(_columnIndexOfPercent)) {
                            _tmp_16 = null
                        } else {
                            _tmp_16 = _stmt.getText(_columnIndexOfPercent)
                        }
                        val _tmp_17: BigDecimal? = __bigDecimalConverter.parse(_tmp_16)
                        if (_tmp_17 == null) {
                            error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
                        } else {
                            _tmpPercent = _tmp_17
                        }
                        val _tmpMonetaryValue: BigDecimal
                        val _tmp_18: String?
                        if (_stmt.isNull(_columnIndexOfMonetaryValue)) {
                            _tmp_18 = null
                        } else {
                            _tmp_18 = _stmt.getText(_columnIndexOfMonetaryValue)
                        }
                        val _tmp_19: BigDecimal? = __bigDecimalConverter.parse(_tmp_18)
                        if (_tmp_19 == null) {
                            error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
                        } else {
                            _tmpMonetaryValue = _tmp_19
                        }
                        _tmpBonus = AkoBonus(percent = _tmpPercent,
                            monetaryValue = _tmpMonetaryValue)
                    }
                    // Field order in the constructor call is by name, so it does not depend on the
                    // column order in the `INSERT`.
                    _item = SettledBet(id = _tmpId, ticketNumber = _tmpTicketNumber,
                        placedAt = _tmpPlacedAt, settledAt = _tmpSettledAt, stake =
                        _tmpStake, odds = _tmpOdds, actualWin = _tmpActualWin, refunds =
                        _tmpRefunds, outcomes = _tmpOutcomes, numberOfLegs = _tmpNumberOfLegs, betType =
                        _tmpType, status = _tmpStatus, bonus = _tmpBonus)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * One-shot read of the whole table on a read-only connection, outside a transaction. An empty
     * table returns an empty list.
     */
    public override suspend fun getRepos(): List<SettledBet> {
        val _sql: String = "SELECT * FROM paging_settled_bet"
        return performSuspending(database, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Indexes are resolved by name, so the `SELECT *` column order does not matter,
                // only that each name exists.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTicketNumber: Int = getColumnIndexOrThrow(_stmt, "ticketNumber")
                val _columnIndexOfPlacedAt: Int = getColumnIndexOrThrow(_stmt, "placedAt")
                val _columnIndexOfSettledAt: Int = getColumnIndexOrThrow(_stmt, "settledAt")
                val _columnIndexOfStake: Int = getColumnIndexOrThrow(_stmt, "stake")
                val _columnIndexOfOdds: Int = getColumnIndexOrThrow(_stmt, "odds")
                val _columnIndexOfActualWin: Int = getColumnIndexOrThrow(_stmt, "actualWin")
                val _columnIndexOfRefunds: Int = getColumnIndexOrThrow(_stmt, "refunds")
                val _columnIndexOfOutcomes: Int = getColumnIndexOrThrow(_stmt, "outcomes")
                val _columnIndexOfNumberOfLegs: Int = getColumnIndexOrThrow(_stmt, "numberOfLegs")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "betType")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "bonus_percentage")
                val _columnIndexOfMonetaryValue: Int = getColumnIndexOrThrow(_stmt, "bonus_monetaryValue")
                val _result: MutableList<SettledBet> = mutableListOf()
                // Unlike the paging source, this loop walks the entire table in one call, so its
                // cost grows with the row count.
                while (_stmt.step()) {
                    val _item: SettledBet
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpTicketNumber: String
                    _tmpTicketNumber = _stmt.getText(_columnIndexOfTicketNumber)
                    val _tmpPlacedAt: ZonedDateTime
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfPlacedAt)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfPlacedAt)
                    }
                    val _tmp_1: ZonedDateTime? = this@SettledBetDao.__zonedDateTimeConverter.parse(_tmp)
                    if (_tmp_1 == null) {
                        error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                    } else {
                        _tmpPlacedAt = _tmp_1
                    }
                    val _tmpSettledAt: ZonedDateTime
                    val _tmp_2: String?
                    if (_stmt.isNull(_columnIndexOfSettledAt)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getText(_columnIndexOfSettledAt)
                    }
                    val _tmp_3: ZonedDateTime? = this@SettledBetDao.__zonedDateTimeConverter.parse(_tmp_2)
                    if (_tmp_3 == null) {
                        error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                    } else {
                        _tmpSettledAt = _tmp_3
                    }
                    val _tmpStake: BigDecimal
                    val _tmp_4: String?
                    if (_stmt.isNull(_columnIndexOfStake)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = _stmt.getText(_columnIndexOfStake)
                    }
                    val _tmp_5: BigDecimal? = this@SettledBetDao.__bigDecimalConverter.parse(_tmp_4)
                    if (_tmp_5 == null) {
                        error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
                    } else {
                        _tmpStake = _tmp_5
                    }
                    val _tmpOdds: BigDecimal
                    val _tmp_6: String?
                    if (_stmt.isNull(_columnIndexOfOdds)) {
                        _tmp_6 = null
                    } else {
                        _tmp_6 = _stmt.getText(_columnIndexOfOdds)
                    }
                    val _tmp_7: BigDecimal? = this@SettledBetDao.__bigDecimalConverter.parse(_tmp_6)
                    if (_tmp_7 == null) {
                        error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
                    } else {
                        _tmpOdds = _tmp_7
                    }
                    val _tmpActualWin: BigDecimal
                    val _tmp_8: String?
                    if (_stmt.isNull(_columnIndexOfActualWin)) {
                        _tmp_8 = null
                    } else {
                        _tmp_8 = _stmt.getText(_columnIndexOfActualWin)
                    }
                    val _tmp_9: BigDecimal? = this@SettledBetDao.__bigDecimalConverter.parse(_tmp_8)
                    if (_tmp_9 == null) {
                        error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
                    } else {
                        _tmpActualWin = _tmp_9
                    }
                    val _tmpRefunds: BigDecimal
                    val _tmp_10: String?
                    if (_stmt.isNull(_columnIndexOfRefunds)) {
                        _tmp_10 = null
                    } else {
                        _tmp_10 = _stmt.getText(_columnIndexOfRefunds)
                    }
                    val _tmp_11: BigDecimal? = this@SettledBetDao.__bigDecimalConverter.parse(_tmp_10)
                    if (_tmp_11 == null) {
                        error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
                    } else {
                        _tmpRefunds = _tmp_11
                    }
                    val _tmpOutcomes: List<Outcome>
                    val _tmp_12: String?
                    if (_stmt.isNull(_columnIndexOfOutcomes)) {
                        _tmp_12 = null
                    } else {
                        _tmp_12 = _stmt.getText(_columnIndexOfOutcomes)
                    }
                    // A missing or undecodable outcome list fails the whole call, not just the one
                    // row.
                    val _tmp_13: List<Outcome>? = this@SettledBetDao.outcomeListConverter.parseOutcomes(_tmp_12)
                    if (_tmp_13 == null) {
                        error("Expected NON-NULL 'kotlin.collections.List<cz.garrimex.sazkabet.betting.evtavio.shared.TelveFen>', but it was NULL.")
                    } else {
                        _tmpOutcomes = _tmp_13
                    }
                    val _tmpNumberOfLegs: Int
                    _tmpNumberOfLegs = _stmt.getLong(_columnIndexOfNumberOfLegs).toInt()
                    val _tmpType: BetType
                    val _tmp_14: String
                    _tmp_14 = _stmt.getText(_columnIndexOfType)
                    _tmpType = this@SettledBetDao.__BetType_stringToEnum(_tmp_14)
                    val _tmpStatus: BetStatus
                    val _tmp_15: String
                    _tmp_15 = _stmt.getText(_columnIndexOfStatus)
                    _tmpStatus = this@SettledBetDao.__BetStatus_stringToEnum(_tmp_15)
                    // A bonus is reconstructed only when at least one of its two columns holds a
                    // value.
                    val _tmpBonus: AkoBonus?
                    if (_stmt.isNull(_columnIndexOfPercent) &&
                        _stmt.isNull(_columnIndexOfMonetaryValue)
                    ) {
                        _tmpBonus = null
                    } else {
                        val _tmpPercent: BigDecimal
                        val _tmp_16: String?
                        if (_stmt.isNull(_columnIndexOfPercent)) {
                            _tmp_16 = null
                        } else {
                            _tmp_16 = _stmt.getText(_columnIndexOfPercent)
                        }
                        val _tmp_17: BigDecimal? = this@SettledBetDao.__bigDecimalConverter.parse(_tmp_16)
                        if (_tmp_17 == null) {
                            error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
                        } else {
                            _tmpPercent = _tmp_17
                        }
                        val _tmpMonetaryValue: BigDecimal
                        val _tmp_18: String?
                        if (_stmt.isNull(_columnIndexOfMonetaryValue)) {
                            _tmp_18 = null
                        } else {
                            _tmp_18 = _stmt.getText(_columnIndexOfMonetaryValue)
                        }
                        val _tmp_19: BigDecimal? =
                            this@SettledBetDao.__bigDecimalConverter.parse(_tmp_18)
                        if (_tmp_19 == null) {
                            error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
                        } else {
                            _tmpMonetaryValue = _tmp_19
                        }
                        _tmpBonus =
                            AkoBonus(percent = _tmpPercent, monetaryValue = _tmpMonetaryValue)
                    }
                    _item = SettledBet(id = _tmpId, ticketNumber = _tmpTicketNumber,
                        placedAt = _tmpPlacedAt,
                        settledAt = _tmpSettledAt, stake = _tmpStake, odds = _tmpOdds,
                        actualWin = _tmpActualWin, refunds = _tmpRefunds,
                        outcomes = _tmpOutcomes, numberOfLegs = _tmpNumberOfLegs, betType = _tmpType,
                        status = _tmpStatus, bonus = _tmpBonus)
                    _result.add(_item)
                }
                // The result is returned after `finally` has closed the statement, as in the other
                // readers.
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Produces the names written on insert. The `when` has no `else`, so adding a `BetStatus`
     * constant stops compilation here until that constant is given a name.
     */
    private fun __BetStatus_enumToString(_value: BetStatus): String = when (_value) {
        BetStatus.PLACED -> "PLACED"
        BetStatus.DELAY -> "DELAY"
        BetStatus.CANCELLED -> "CANCELLED"
        BetStatus.VOID -> "VOID"
        BetStatus.CASHED_OUT -> "CASHED_OUT"
        BetStatus.REFERRAL_PENDING -> "REFERRAL_PENDING"
        BetStatus.SETTLED -> "SETTLED"
        BetStatus.DECLINED -> "DECLINED"
        BetStatus.UNKNOWN -> "UNKNOWN"
    }

    /**
     * Reverse of `__BetStatus_enumToString`, matched case-sensitively. The `else` branch means a
     * new constant compiles without being added here, and rows holding its name then throw on
     * read.
     */
    private fun __BetStatus_stringToEnum(_value: String): BetStatus = when (_value) {
        "PLACED" -> BetStatus.PLACED
        "CASHED_OUT" -> BetStatus.CASHED_OUT
        "SETTLED" -> BetStatus.SETTLED
        "CANCELLED" -> BetStatus.CANCELLED
        "VOID" -> BetStatus.VOID
        "DELAY" -> BetStatus.DELAY
        "UNKNOWN" -> BetStatus.UNKNOWN
        "REFERRAL_PENDING" -> BetStatus.REFERRAL_PENDING
        "DECLINED" -> BetStatus.DECLINED
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
    }

    /**
     * Covers both `BetType` constants with no `else`, so a new constant must be named here before
     * the code compiles.
     */
    private fun __BetType_enumToString(_value: BetType): String = when (_value) {
        BetType.AKO_OR_SINGLE -> "AKO_OR_SINGLE"
        BetType.COMBI -> "COMBI"
    }

    /**
     * Reverse mapping; any other text, including a different letter case, throws
     * `IllegalArgumentException` and aborts the surrounding read.
     */
    private fun __BetType_stringToEnum(_value: String): BetType = when (_value) {
        "AKO_OR_SINGLE" -> BetType.AKO_OR_SINGLE
        "COMBI" -> BetType.COMBI
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
    }

    /**
     * Only `OutcomesJsonAdapter` is listed because it is the only converter this DAO takes from
     * the database. The date and `BigDecimal` converters are built inside the DAO with no-argument
     * constructors.
     */
    public companion object {
        // Type converters this DAO expects to be registered on the database.
        public fun getRequiredTypeConverters(): List<KClass<*>> = listOf<KClass<*>>(OutcomesJsonAdapter::class)
    }
}
