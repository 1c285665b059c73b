/*
 * Stores unsettled bets in the paging_unsettled_bet table and reads them back, filtered by bet
 * source, as a plain list, a paging source or a Flow. Writes go through insertionAdapter, which
 * flattens each UnsettledBet into fourteen columns by turning dates, amounts, outcomes, source,
 * type and status into text and spreading the optional cashout offer and bonus over nullable
 * columns. The three read paths undo this row by row in the same way: they look columns up by
 * name, and they throw when a required value comes back null or a stored enum string is unknown.
 * Writes run inside a transaction and reads are read-only, while the Flow and the paging source
 * both watch the table so they refresh after an insert, update or delete. The outcomes converter
 * is taken from the database's registered type converters, so it must be supplied when the
 * database is built.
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
import betting.evtavio.data.BetDao
import betting.evtavio.data.BetSourceCodec
import betting.evtavio.data.OutcomesJsonAdapter
import app.bet2.BetSource
import app.bet2.CashoutOffer
import app.bet2.UnsettledBet
import betting.BetStatus
import app.converters.BigDecimalConverter
import app.converters.ZonedDateTimeConverter
import cz.garrimex.sazkabet.betting.evtavio.shared.AkoBonus
import cz.garrimex.sazkabet.betting.evtavio.shared.Outcome
import cz.garrimex.sazkabet.mivorio.player.model.BetType
import java.math.BigDecimal
import java.time.ZonedDateTime
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Implements BetDao on top of one RoomDatabase. Each method obtains its connection from the
 * database per call, so the only state held here is the three converters and the insert adapter.
 */
class UnsettledBetDaoImpl(
    private val database: RoomDatabase
) : BetDao {

    /**
     * Looked up lazily from the converters registered on the database, on the first call that
     * writes or reads outcomes. If no OutcomesJsonAdapter was registered, checkNotNull throws
     * IllegalStateException at that first use, not at construction. getRequiredTypeConverters in
     * the companion lists this class so the database builder can demand it.
     */
    private val outcomesConverter: OutcomesJsonAdapter by lazy {
        checkNotNull(database.getTypeConverter(OutcomesJsonAdapter::class))
    }
    /**
     * One instance handles every BigDecimal column: stake, odds, possibleWin, cashout_value,
     * bonus_percentage and bonus_monetaryValue. All are stored as text through format and read
     * back through parse, so the two must stay inverse for round trips to hold.
     */
    private val decimalConverter: BigDecimalConverter = BigDecimalConverter()
    /**
     * Used only for placedAt, which is stored as text through format and read back through parse.
     */
    private val zonedDateTimeConverter: ZonedDateTimeConverter = ZonedDateTimeConverter()
    /**
     * Shared by insertBets for every entity in the list. Its SQL and its bind method must list the
     * same fourteen columns in the same order, because the bind positions are 1-based indexes into
     * that column list.
     */
    private val insertionAdapter: EntityInsertAdapter<UnsettledBet> = object : EntityInsertAdapter<UnsettledBet>() {
      // OR REPLACE means a row that collides with an existing row on a unique or primary-key
      // constraint replaces that row, so inserting a bet again overwrites it instead of failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `paging_unsettled_bet` (`id`,`ticketNumber`,`placedAt`,`stake`,`odds`,`possibleWin`,`betSource`,`outcomes`,`numberOfLegs`,`betType`,`status`,`cashout_value`,`bonus_percentage`,`bonus_monetaryValue`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds placeholder n to the n-th column of the INSERT: position 1 is id, 3 is placedAt, 12
      // is cashout_value and 14 is bonus_monetaryValue. Adding or moving a column means
      // renumbering every later bind here.
      protected override fun bind(statement: SQLiteStatement, entity: UnsettledBet) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.ticketNumber)
        // When the converter returns null for a date, the column is stored as SQL NULL. Every read
        // path then throws on that row, because placedAt is required when reading back.
        val _tmpPlacedAt: String? = zonedDateTimeConverter.format(entity.placedAt)
        if (_tmpPlacedAt == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpPlacedAt)
        }
        // stake, odds and possibleWin follow the same pattern: a null from format becomes SQL
        // NULL, which the readers later reject as a missing required value.
        val _tmpStake: String? = decimalConverter.format(entity.stake)
        if (_tmpStake == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpStake)
        }
        val _tmpOdds: String? = decimalConverter.format(entity.odds)
        if (_tmpOdds == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpOdds)
        }
        val _tmpPossibleWin: String? = decimalConverter.format(entity.possibleWin)
        if (_tmpPossibleWin == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpPossibleWin)
        }
        // The source is stored as its wire value, and getBets, pagingSource, deleteBets and
        // observeBets filter on that same encoding. A row therefore matches only when both sides
        // use BetSourceCodec.toWireValue.
        statement.bindText(7, BetSourceCodec.toWireValue(entity.betSource))
        // The whole outcomes list goes into one text column. The readers rebuild it with
        // parseOutcomes and reject a null result, so a null here makes the row unreadable.
        val _tmpOutcomes: String? = outcomesConverter.serializeOutcomes(entity.outcomes)
        if (_tmpOutcomes == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpOutcomes)
        }
        // numberOfLegs and betType go into the columns of the same names.
        statement.bindLong(9, entity.numberOfLegs.toLong())
        // Stored as the enum constant's name through betTypeToString; betTypeFromString must
        // accept every string written here.
        statement.bindText(10, betTypeToString(entity.betType))
        // Stored as the constant's name. For example, BetStatus.CASHED_OUT is written as
        // "CASHED_OUT" and mapped back by statusFromString.
        statement.bindText(11, statusToString(entity.status))
        // Two cases end in NULL: a bet with no cashout offer, and an offer whose value formats to
        // null. Readers map a NULL cashout_value back to cashoutOffer = null, so the second case
        // comes back without its offer.
        val _tmpCashoutOffer: CashoutOffer? = entity.cashoutOffer
        if (_tmpCashoutOffer != null) {
          val _tmpValue: String? = decimalConverter.format(_tmpCashoutOffer.value)
          if (_tmpValue == null) {
            statement.bindNull(12)
          } else {
            statement.bindText(12, _tmpValue)
          }
        } else {
          statement.bindNull(12)
        }
        // The bonus is spread over two columns. Readers treat both-NULL as "no bonus" and demand
        // both values otherwise, so the two columns must be written together.
        val _tmpBonus: AkoBonus? = entity.bonus
        if (_tmpBonus != null) {
          val _tmpPercent: String? = decimalConverter.format(_tmpBonus.percent)
          if (_tmpPercent == null) {
            statement.bindNull(13)
          } else {
            statement.bindText(13, _tmpPercent)
          }
          val _tmpMonetaryValue: String? = decimalConverter.format(_tmpBonus.monetaryValue)
          if (_tmpMonetaryValue == null) {
            statement.bindNull(14)
          } else {
            statement.bindText(14, _tmpMonetaryValue)
          }
        } else {
          // Writing both as NULL is what makes the readers return bonus = null for this row.
          statement.bindNull(13)
          statement.bindNull(14)
        }
      }
    }
    /**
     * The block runs on a writable connection inside a transaction, so all bets in the list are
     * stored together and a failure on any one rolls back the whole batch. An empty list writes
     * nothing.
     */
    override suspend fun insertBets(repos: List<UnsettledBet>) {
    return performSuspending(database, false, true) { _connection ->
        insertionAdapter.insert(_connection, repos)
    }
  }

    /**
     * Changes only the cashout_value column of the row with this id and leaves every other column
     * as it was. An id that matches no row changes nothing and raises no error.
     */
    override suspend fun updateCashoutValue(
        id: String,
        cashoutValue: BigDecimal?
    ) {
        return performSuspending(database, false, true) { _connection ->
              val _stmt: SQLiteStatement = _connection.prepare("UPDATE paging_unsettled_bet SET cashout_value = ? WHERE id = ?")
              try {
                // A null argument, or a value the converter formats to null, stores SQL NULL.
                // Readers then return cashoutOffer = null. For example, passing null removes an
                // existing offer, and passing 12.50 stores its formatted text.
                val _tmpValue: String? = decimalConverter.format(cashoutValue)
                if (_tmpValue == null) {
                  _stmt.bindNull(1)
                } else {
                  _stmt.bindText(1, _tmpValue)
                }
                _stmt.bindText(2, id)
                // A single step runs the UPDATE. Because it is a write statement, no rows are read
                // back.
                _stmt.step()
              } finally {
                _stmt.close()
              }
            }
    }

    /**
     * Returns every bet stored for this source, read on a read-only connection without a
     * transaction. When no row matches, the result is an empty list.
     */
    override suspend fun getBets(betSource: BetSource): List<UnsettledBet> {
        return performSuspending(database, true, false) { _connection ->
              val _sql: String = "SELECT * FROM paging_unsettled_bet WHERE betSource=?"
              val _stmt: SQLiteStatement = _connection.prepare(_sql)
              val _result: MutableList<UnsettledBet> = mutableListOf()
              try {
                _stmt.bindText(1, BetSourceCodec.toWireValue(betSource))
                // Column positions are resolved once, by name, before the loop.
                // getColumnIndexOrThrow fails the call if the table lacks any of the fourteen
                // columns, and this lookup keeps the code independent of the order SELECT *
                // returns them in.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTicketNumber: Int = getColumnIndexOrThrow(_stmt, "ticketNumber")
                val _columnIndexOfPlacedAt: Int = getColumnIndexOrThrow(_stmt, "placedAt")
                val _columnIndexOfStake: Int = getColumnIndexOrThrow(_stmt, "stake")
                val _columnIndexOfOdds: Int = getColumnIndexOrThrow(_stmt, "odds")
                val _columnIndexOfPossibleWin: Int = getColumnIndexOrThrow(_stmt, "possibleWin")
                val _columnIndexOfBetSource: Int = getColumnIndexOrThrow(_stmt, "betSource")
                val _columnIndexOfOutcomes: Int = getColumnIndexOrThrow(_stmt, "outcomes")
                val _columnIndexOfBetCount: Int = getColumnIndexOrThrow(_stmt, "numberOfLegs")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "betType")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfCashoutOfferValue: Int = getColumnIndexOrThrow(_stmt,
                    "cashout_value")
                val _columnIndexOfBonusPercent: Int = getColumnIndexOrThrow(_stmt,
                    "bonus_percentage")
                val _columnIndexOfBonusMonetaryValue: Int = getColumnIndexOrThrow(_stmt,
                    "bonus_monetaryValue")
                // Each step advances to the next matching row and decodes it into one
                // UnsettledBet. The loop ends when step returns false.
                while (_stmt.step()) {
                  val _tmpId: String
                  _tmpId = _stmt.getText(_columnIndexOfId)
                  val _tmpCurrencyCode: String
                  _tmpCurrencyCode = _stmt.getText(_columnIndexOfTicketNumber)
                  val _tmpPlacedAt: ZonedDateTime
                  val _tmp: String?
                  if (_stmt.isNull(_columnIndexOfPlacedAt)) {
                    _tmp = null
                  } else {
                    _tmp = _stmt.getText(_columnIndexOfPlacedAt)
                  }
                  // NULL columns are passed to the converter as null. If the converter yields
                  // null, error throws IllegalStateException and the whole query fails, not just
                  // this row.
                  val _tmp_1: ZonedDateTime? = zonedDateTimeConverter.parse(_tmp)
                  if (_tmp_1 == null) {
                    error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                  } else {
                    _tmpPlacedAt = _tmp_1
                  }
                  val _tmpStake: BigDecimal
                  val _tmp_2: String?
                  if (_stmt.isNull(_columnIndexOfStake)) {
                    _tmp_2 = null
                  } else {
                    _tmp_2 = _stmt.getText(_columnIndexOfStake)
                  }
                  // The same rule applies to stake, odds and possibleWin: each is required, so a
                  // null parse result ends the read with IllegalStateException.
                  val _tmp_3: BigDecimal? = decimalConverter.parse(_tmp_2)
                  if (_tmp_3 == null) {
                    error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
                  } else {
                    _tmpStake = _tmp_3
                  }
                  val _tmpOdds: BigDecimal
                  val _tmp_4: String?
                  if (_stmt.isNull(_columnIndexOfOdds)) {
                    _tmp_4 = null
                  } else {
                    _tmp_4 = _stmt.getText(_columnIndexOfOdds)
                  }
                  val _tmp_5: BigDecimal? = decimalConverter.parse(_tmp_4)
                  if (_tmp_5 == null) {
                    error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
                  } else {
                    _tmpOdds = _tmp_5
                  }
                  val _tmpPossibleWin: BigDecimal
                  val _tmp_6: String?
                  if (_stmt.isNull(_columnIndexOfPossibleWin)) {
                    _tmp_6 = null
                  } else {
                    _tmp_6 = _stmt.getText(_columnIndexOfPossibleWin)
                  }
                  val _tmp_7: BigDecimal? = decimalConverter.parse(_tmp_6)
                  if (_tmp_7 == null) {
                    error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
                  } else {
                    _tmpPossibleWin = _tmp_7
                  }
                  val _tmpBetSource: BetSource
                  val _tmp_8: String
                  _tmp_8 = _stmt.getText(_columnIndexOfBetSource)
                  // This turns the stored wire value back into a BetSource. It is the inverse of
                  // the toWireValue call used when binding.
                  _tmpBetSource = BetSourceCodec.fromWireValue(_tmp_8)
                  val _tmpOutcomes: List<Outcome>
                  val _tmp_9: String?
                  if (_stmt.isNull(_columnIndexOfOutcomes)) {
                    _tmp_9 = null
                  } else {
                    _tmp_9 = _stmt.getText(_columnIndexOfOutcomes)
                  }
                  // Outcomes are rebuilt from the single text column. A null list is rejected, so
                  // a row written with null outcomes text cannot be read.
                  val _tmp_10: List<Outcome>? = outcomesConverter.parseOutcomes(_tmp_9)
                  if (_tmp_10 == null) {
                    error("Expected NON-NULL 'kotlin.collections.List<cz.garrimex.sazkabet.betting.evtavio.shared.TelveFen>', but it was NULL.")
                  } else {
                    _tmpOutcomes = _tmp_10
                  }
                  val _tmpBetCount: Int
                  // Stored as a 64-bit integer and narrowed back to Int. Values written from an
                  // Int come back unchanged.
                  _tmpBetCount = _stmt.getLong(_columnIndexOfBetCount).toInt()
                  val _tmpType: BetType
                  val _tmp_11: String
                  _tmp_11 = _stmt.getText(_columnIndexOfType)
                  // An unknown stored string throws IllegalArgumentException in betTypeFromString,
                  // which aborts the whole read.
                  _tmpType = betTypeFromString(_tmp_11)
                  val _tmpStatus: BetStatus
                  val _tmp_12: String
                  _tmp_12 = _stmt.getText(_columnIndexOfStatus)
                  _tmpStatus = statusFromString(_tmp_12)
                  val _tmpCashoutOffer: CashoutOffer?
                  if (!_stmt.isNull(_columnIndexOfCashoutOfferValue)) {
                    val _tmpValue: BigDecimal
                    val _tmp_13: String?
                    if (_stmt.isNull(_columnIndexOfCashoutOfferValue)) {
                      _tmp_13 = null
                    } else {
                      _tmp_13 = _stmt.getText(_columnIndexOfCashoutOfferValue)
                    }
                    val _tmp_14: BigDecimal? = decimalConverter.parse(_tmp_13)
                    if (_tmp_14 == null) {
                      error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
                    } else {
                      _tmpValue = _tmp_14
                    }
                    _tmpCashoutOffer = CashoutOffer(_tmpValue)
                  } else {
                    _tmpCashoutOffer = null
                  }
                  // There are three cases. Both bonus columns NULL gives bonus = null. Both
                  // present gives an AkoBonus. Exactly one NULL passes this test but then fails
                  // the required parse of the missing half, so the read throws.
                  val _tmpBonus: AkoBonus?
                  if (_stmt.isNull(_columnIndexOfBonusPercent) &&
                      _stmt.isNull(_columnIndexOfBonusMonetaryValue)) {
                    _tmpBonus = null
                  } else {
                    val _tmpPercent: BigDecimal
                    val _tmp_15: String?
                    if (_stmt.isNull(_columnIndexOfBonusPercent)) {
                      _tmp_15 = null
                    } else {
                      _tmp_15 = _stmt.getText(_columnIndexOfBonusPercent)
                    }
                    val _tmp_16: BigDecimal? = decimalConverter.parse(_tmp_15)
                    if (_tmp_16 == null) {
                      error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
                    } else {
                      _tmpPercent = _tmp_16
                    }
                    val _tmpMonetaryValue: BigDecimal
                    val _tmp_17: String?
                    if (_stmt.isNull(_columnIndexOfBonusMonetaryValue)) {
                      _tmp_17 = null
                    } else {
                      _tmp_17 = _stmt.getText(_columnIndexOfBonusMonetaryValue)
                    }
                    val _tmp_18: BigDecimal? = decimalConverter.parse(_tmp_17)
                    if (_tmp_18 == null) {
                      error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
                    } else {
                      _tmpMonetaryValue = _tmp_18
                    }
                    _tmpBonus = AkoBonus(_tmpPercent, _tmpMonetaryValue)
                  }
                  // Arguments are named, so their order here does not need to match the column
                  // order used by the insert adapter.
                  _result.add(UnsettledBet(id = _tmpId, ticketNumber = _tmpCurrencyCode,
                      placedAt = _tmpPlacedAt, stake = _tmpStake, odds = _tmpOdds,
                      possibleWin = _tmpPossibleWin, betSource = _tmpBetSource, outcomes =
                      _tmpOutcomes, numberOfLegs = _tmpBetCount, betType = _tmpType, cashoutOffer =
                      _tmpCashoutOffer, status = _tmpStatus, bonus = _tmpBonus))
                }
              } finally {
                // The statement is closed in finally so it is released even when a decode step
                // throws. The list built so far is then discarded along with the exception.
                _stmt.close()
              }
              _result
            }
    }

    /**
     * Builds a paging source over the same source-filtered query. Paging repeats that query with a
     * limit and offset for each page and re-runs it when paging_unsettled_bet changes.
     */
    override fun pagingSource(betSource: BetSource): PagingSource<Int, UnsettledBet> {
        // The binding lambda captures betSource and is kept with the query, so every page query
        // can be bound again with the same filter value.
        val _rawQuery: RoomRawQuery = RoomRawQuery("SELECT * FROM paging_unsettled_bet WHERE betSource=?") { _stmt ->
            _stmt.bindText(1, BetSourceCodec.toWireValue(betSource))
        }
        // The table name passed here is the one the source watches. Any write to
        // paging_unsettled_bet, for any bet source, invalidates it so paging reloads.
        return object : LimitOffsetPagingSource<UnsettledBet>(
        _rawQuery,
        database,
        "paging_unsettled_bet"
    ) {
      /**
       * Decodes one page of rows on a read-only connection. limitOffsetQuery carries the page's
       * SQL, built from the raw query above plus a limit and offset.
       */
      override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<UnsettledBet> = performSuspending(database, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
        // Each page is a fresh statement, so the captured betSource binding must be applied again
        // before stepping, or the placeholder would be left unbound.
        limitOffsetQuery.getBindingFunction().invoke(_stmt)
        try {
          // Columns are found by name exactly as in getBets. Each row below is then decoded with
          // the same required-field, enum, cashout and bonus rules.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfCurrencyCode: Int = getColumnIndexOrThrow(_stmt, "ticketNumber")
          val _columnIndexOfPlacedAt: Int = getColumnIndexOrThrow(_stmt, "placedAt")
          val _columnIndexOfStake: Int = getColumnIndexOrThrow(_stmt, "stake")
          val _columnIndexOfOdds: Int = getColumnIndexOrThrow(_stmt, "odds")
          val _columnIndexOfPossibleWin: Int = getColumnIndexOrThrow(_stmt, "possibleWin")
          val _columnIndexOfBetSource: Int = getColumnIndexOrThrow(_stmt, "betSource")
          val _columnIndexOfOutcomes: Int = getColumnIndexOrThrow(_stmt, "outcomes")
          val _columnIndexOfBetCount: Int = getColumnIndexOrThrow(_stmt, "numberOfLegs")
          val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "betType")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
          val _columnIndexOfCashoutOfferValue: Int = getColumnIndexOrThrow(_stmt, "cashout_value")
          val _columnIndexOfBonusPercent: Int = getColumnIndexOrThrow(_stmt, "bonus_percentage")
          val _columnIndexOfBonusMonetaryValue: Int = getColumnIndexOrThrow(_stmt,
              "bonus_monetaryValue")
          val _result: MutableList<UnsettledBet> = mutableListOf()
          while (_stmt.step()) {
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexOfId)
            val _tmpCurrencyCode: String
            _tmpCurrencyCode = _stmt.getText(_columnIndexOfCurrencyCode)
            val _tmpPlacedAt: ZonedDateTime
            val _tmp: String?
            if (_stmt.isNull(_columnIndexOfPlacedAt)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(_columnIndexOfPlacedAt)
            }
            val _tmp_1: ZonedDateTime? = zonedDateTimeConverter.parse(_tmp)
            if (_tmp_1 == null) {
              error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
            } else {
              _tmpPlacedAt = _tmp_1
            }
            val _tmpStake: BigDecimal
            val _tmp_2: String?
            if (_stmt.isNull(_columnIndexOfStake)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _stmt.getText(_columnIndexOfStake)
            }
            val _tmp_3: BigDecimal? = decimalConverter.parse(_tmp_2)
            if (_tmp_3 == null) {
              error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
            } else {
              _tmpStake = _tmp_3
            }
            val _tmpOdds: BigDecimal
            val _tmp_4: String?
            if (_stmt.isNull(_columnIndexOfOdds)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _stmt.getText(_columnIndexOfOdds)
            }
            val _tmp_5: BigDecimal? = decimalConverter.parse(_tmp_4)
            if (_tmp_5 == null) {
              error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
            } else {
              _tmpOdds = _tmp_5
            }
            val _tmpPossibleWin: BigDecimal
            val _tmp_6: String?
            if (_stmt.isNull(_columnIndexOfPossibleWin)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _stmt.getText(_columnIndexOfPossibleWin)
            }
            val _tmp_7: BigDecimal? = decimalConverter.parse(_tmp_6)
            if (_tmp_7 == null) {
              error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
            } else {
              _tmpPossibleWin = _tmp_7
            }
            val _tmpBetSource: BetSource
            val _tmp_8: String
            _tmp_8 = _stmt.getText(_columnIndexOfBetSource)
            _tmpBetSource = BetSourceCodec.fromWireValue(_tmp_8)
            val _tmpOutcomes: List<Outcome>
            val _tmp_9: String?
            if (_stmt.isNull(_columnIndexOfOutcomes)) {
              _tmp_9 = null
            } else {
              _tmp_9 = _stmt.getText(_columnIndexOfOutcomes)
            }
            val _tmp_10: List<Outcome>? = outcomesConverter.parseOutcomes(_tmp_9)
            if (_tmp_10 == null) {
              error("Expected NON-NULL 'kotlin.collections.List<cz.garrimex.sazkabet.betting.evtavio.shared.TelveFen>', but it was NULL.")
            } else {
              _tmpOutcomes = _tmp_10
            }
            val _tmpBetCount: Int
            _tmpBetCount = _stmt.getLong(_columnIndexOfBetCount).toInt()
            val _tmpType: BetType
            val _tmp_11: String
            _tmp_11 = _stmt.getText(_columnIndexOfType)
            _tmpType = betTypeFromString(_tmp_11)
            val _tmpStatus: BetStatus
            val _tmp_12: String
            _tmp_12 = _stmt.getText(_columnIndexOfStatus)
            _tmpStatus = statusFromString(_tmp_12)
            val _tmpCashoutOffer: CashoutOffer?
            if (!_stmt.isNull(_columnIndexOfCashoutOfferValue)) {
              val _tmpValue: BigDecimal
              val _tmp_13: String?
              if (_stmt.isNull(_columnIndexOfCashoutOfferValue)) {
                _tmp_13 = null
              } else {
                _tmp_13 = _stmt.getText(_columnIndexOfCashoutOfferValue)
              }
              val _tmp_14: BigDecimal? = decimalConverter.parse(_tmp_13)
              if (_tmp_14 == null) {
                error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
              } else {
                _tmpValue = _tmp_14
              }
              _tmpCashoutOffer = CashoutOffer(_tmpValue)
            } else {
              _tmpCashoutOffer = null
            }
            // As in getBets: both bonus columns NULL means no bonus, and exactly one NULL makes
            // the page load throw.
            val _tmpBonus: AkoBonus?
            if (_stmt.isNull(_columnIndexOfBonusPercent) &&
                _stmt.isNull(_columnIndexOfBonusMonetaryValue)) {
              _tmpBonus = null
            } else {
              val _tmpPercent: BigDecimal
              val _tmp_15: String?
              if (_stmt.isNull(_columnIndexOfBonusPercent)) {
                _tmp_15 = null
              } else {
                _tmp_15 = _stmt.getText(_columnIndexOfBonusPercent)
              }
              val _tmp_16: BigDecimal? = decimalConverter.parse(_tmp_15)
              if (_tmp_16 == null) {
                error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
              } else {
                _tmpPercent = _tmp_16
              }
              val _tmpMonetaryValue: BigDecimal
              val _tmp_17: String?
              if (_stmt.isNull(_columnIndexOfBonusMonetaryValue)) {
                _tmp_17 = null
              } else {
                _tmp_17 = _stmt.getText(_columnIndexOfBonusMonetaryValue)
              }
              val _tmp_18: BigDecimal? = decimalConverter.parse(_tmp_17)
              if (_tmp_18 == null) {
                error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
              } else {
                _tmpMonetaryValue = _tmp_18
              }
              _tmpBonus = AkoBonus(_tmpPercent, _tmpMonetaryValue)
            }
            _result.add(UnsettledBet(id = _tmpId, ticketNumber = _tmpCurrencyCode, placedAt =
                _tmpPlacedAt, stake = _tmpStake, odds = _tmpOdds, possibleWin = _tmpPossibleWin,
                betSource = _tmpBetSource, outcomes = _tmpOutcomes, numberOfLegs = _tmpBetCount, betType =
                _tmpType, cashoutOffer = _tmpCashoutOffer, status = _tmpStatus, bonus =
                _tmpBonus))
          }
          // The page's bets are returned in the order the paged query yields them. Closing the
          // statement in finally happens after this value is produced.
          _result
        } finally {
          _stmt.close()
        }
      }
    }
    }

    /**
     * Removes every row stored for this source inside a write transaction, leaving other sources
     * untouched. When nothing matches, nothing is deleted and no error is raised.
     */
    override suspend fun deleteBets(betSource: BetSource) {
        return performSuspending(database, false, true) { _connection ->
              val _sql: String = "DELETE FROM paging_unsettled_bet WHERE betSource=?"
              val _stmt: SQLiteStatement = _connection.prepare(_sql)
              try {
                _stmt.bindText(1, BetSourceCodec.toWireValue(betSource))
                // A single step runs the DELETE. Afterwards, watchers of paging_unsettled_bet,
                // meaning observeBets flows and paging sources, are told that the table changed.
                _stmt.step()
              } finally {
                _stmt.close()
              }
            }
    }

    /**
     * Returns a cold Flow that runs the source-filtered query on collection and again each time
     * paging_unsettled_bet is written. It may therefore emit an equal list after a change that
     * only touched another source's rows.
     */
    override fun observeBets(betSource: BetSource): Flow<List<UnsettledBet>> {
      // The second argument asks for no transaction around the read, and the array names the one
      // table whose changes trigger a re-query.
      return createFlow(database, false, arrayOf("paging_unsettled_bet")) { _connection ->
        val _sql: String = "SELECT * FROM paging_unsettled_bet WHERE betSource=?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        val _result: MutableList<UnsettledBet> = mutableListOf()
        try {
          _stmt.bindText(1, BetSourceCodec.toWireValue(betSource))
          // Column lookup and row decoding repeat getBets. A missing column, unknown enum string
          // or null required value makes the query throw, which surfaces as an exception in the
          // Flow.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfCurrencyCode: Int = getColumnIndexOrThrow(_stmt, "ticketNumber")
          val _columnIndexOfPlacedAt: Int = getColumnIndexOrThrow(_stmt, "placedAt")
          val _columnIndexOfStake: Int = getColumnIndexOrThrow(_stmt, "stake")
          val _columnIndexOfOdds: Int = getColumnIndexOrThrow(_stmt, "odds")
          val _columnIndexOfPossibleWin: Int = getColumnIndexOrThrow(_stmt, "possibleWin")
          val _columnIndexOfBetSource: Int = getColumnIndexOrThrow(_stmt, "betSource")
          val _columnIndexOfOutcomes: Int = getColumnIndexOrThrow(_stmt, "outcomes")
          val _columnIndexOfBetCount: Int = getColumnIndexOrThrow(_stmt, "numberOfLegs")
          val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "betType")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
          val _columnIndexOfCashoutOfferValue: Int = getColumnIndexOrThrow(_stmt, "cashout_value")
          val _columnIndexOfBonusPercent: Int = getColumnIndexOrThrow(_stmt, "bonus_percentage")
          val _columnIndexOfBonusMonetaryValue: Int =
              getColumnIndexOrThrow(_stmt, "bonus_monetaryValue")
          while (_stmt.step()) {
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexOfId)
            val _tmpCurrencyCode: String
            _tmpCurrencyCode = _stmt.getText(_columnIndexOfCurrencyCode)
            val _tmpPlacedAt: ZonedDateTime
            val _tmp: String?
            if (_stmt.isNull(_columnIndexOfPlacedAt)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(_columnIndexOfPlacedAt)
            }
            val _tmp_1: ZonedDateTime? = zonedDateTimeConverter.parse(_tmp)
            if (_tmp_1 == null) {
              error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
            } else {
              _tmpPlacedAt = _tmp_1
            }
            val _tmpStake: BigDecimal
            val _tmp_2: String?
            if (_stmt.isNull(_columnIndexOfStake)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _stmt.getText(_columnIndexOfStake)
            }
            val _tmp_3: BigDecimal? = decimalConverter.parse(_tmp_2)
            if (_tmp_3 == null) {
              error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
            } else {
              _tmpStake = _tmp_3
            }
            val _tmpOdds: BigDecimal
            val _tmp_4: String?
            if (_stmt.isNull(_columnIndexOfOdds)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _stmt.getText(_columnIndexOfOdds)
            }
            val _tmp_5: BigDecimal? = decimalConverter.parse(_tmp_4)
            if (_tmp_5 == null) {
              error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
            } else {
              _tmpOdds = _tmp_5
            }
            val _tmpPossibleWin: BigDecimal
            val _tmp_6: String?
            if (_stmt.isNull(_columnIndexOfPossibleWin)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _stmt.getText(_columnIndexOfPossibleWin)
            }
            val _tmp_7: BigDecimal? = decimalConverter.parse(_tmp_6)
            if (_tmp_7 == null) {
              error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
            } else {
              _tmpPossibleWin = _tmp_7
            }
            val _tmpBetSource: BetSource
            val _tmp_8: String
            _tmp_8 = _stmt.getText(_columnIndexOfBetSource)
            _tmpBetSource = BetSourceCodec.fromWireValue(_tmp_8)
            val _tmpOutcomes: List<Outcome>
            val _tmp_9: String?
            if (_stmt.isNull(_columnIndexOfOutcomes)) {
              _tmp_9 = null
            } else {
              _tmp_9 = _stmt.getText(_columnIndexOfOutcomes)
            }
            val _tmp_10: List<Outcome>? = outcomesConverter.parseOutcomes(_tmp_9)
            if (_tmp_10 == null) {
              error("Expected NON-NULL 'kotlin.collections.List<cz.garrimex.sazkabet.betting.evtavio.shared.TelveFen>', but it was NULL.")
            } else {
              _tmpOutcomes = _tmp_10
            }
            val _tmpBetCount: Int
            _tmpBetCount = _stmt.getLong(_columnIndexOfBetCount).toInt()
            val _tmpType: BetType
            val _tmp_11: String
            _tmp_11 = _stmt.getText(_columnIndexOfType)
            _tmpType = betTypeFromString(_tmp_11)
            val _tmpStatus: BetStatus
            val _tmp_12: String
            _tmp_12 = _stmt.getText(_columnIndexOfStatus)
            _tmpStatus = statusFromString(_tmp_12)
            val _tmpCashoutOffer: CashoutOffer?
            if (!_stmt.isNull(_columnIndexOfCashoutOfferValue)) {
              val _tmpValue: BigDecimal
              val _tmp_13: String?
              if (_stmt.isNull(_columnIndexOfCashoutOfferValue)) {
                _tmp_13 = null
              } else {
                _tmp_13 = _stmt.getText(_columnIndexOfCashoutOfferValue)
              }
              val _tmp_14: BigDecimal? = decimalConverter.parse(_tmp_13)
              if (_tmp_14 == null) {
                error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
              } else {
                _tmpValue = _tmp_14
              }
              _tmpCashoutOffer = CashoutOffer(_tmpValue)
            } else {
              _tmpCashoutOffer = null
            }
            // The same bonus rule applies here as in the other readers: both NULL gives null, and
            // otherwise both values must parse.
            val _tmpBonus: AkoBonus?
            if (_stmt.isNull(_columnIndexOfBonusPercent) &&
                _stmt.isNull(_columnIndexOfBonusMonetaryValue)) {
              _tmpBonus = null
            } else {
              val _tmpPercent: BigDecimal
              val _tmp_15: String?
              if (_stmt.isNull(_columnIndexOfBonusPercent)) {
                _tmp_15 = null
              } else {
                _tmp_15 = _stmt.getText(_columnIndexOfBonusPercent)
              }
              val _tmp_16: BigDecimal? = decimalConverter.parse(_tmp_15)
              if (_tmp_16 == null) {
                error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
              } else {
                _tmpPercent = _tmp_16
              }
              val _tmpMonetaryValue: BigDecimal
              val _tmp_17: String?
              if (_stmt.isNull(_columnIndexOfBonusMonetaryValue)) {
                _tmp_17 = null
              } else {
                _tmp_17 = _stmt.getText(_columnIndexOfBonusMonetaryValue)
              }
              val _tmp_18: BigDecimal? = decimalConverter.parse(_tmp_17)
              if (_tmp_18 == null) {
                error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
              } else {
                _tmpMonetaryValue = _tmp_18
              }
              _tmpBonus = AkoBonus(_tmpPercent, _tmpMonetaryValue)
            }
            _result.add(UnsettledBet(id = _tmpId, ticketNumber = _tmpCurrencyCode, placedAt =
                _tmpPlacedAt, stake = _tmpStake, odds = _tmpOdds, possibleWin = _tmpPossibleWin,
                betSource = _tmpBetSource, outcomes = _tmpOutcomes, numberOfLegs = _tmpBetCount, betType =
                _tmpType, cashoutOffer = _tmpCashoutOffer, status = _tmpStatus, bonus =
                _tmpBonus))
          }
        } finally {
          _stmt.close()
        }
        // Each emission is a newly built list holding the whole current result for this source.
        _result
      }
    }

    /**
     * The when covers every BetStatus constant with no else branch, so adding a constant fails
     * compilation until a string is chosen for it here and accepted in statusFromString.
     */
    private fun statusToString(_value: BetStatus): String = when (_value) {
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
     * This is the inverse of statusToString and matches exact, case-sensitive names. Any other
     * stored text, such as "placed", throws IllegalArgumentException and fails the read that met
     * it.
     */
    private fun statusFromString(_value: String): BetStatus = when (_value) {
      "PLACED" -> BetStatus.PLACED
      "CASHED_OUT" -> BetStatus.CASHED_OUT
      "SETTLED" -> BetStatus.SETTLED
      "CANCELLED" -> BetStatus.CANCELLED
      "VOID" -> BetStatus.VOID
      "DELAY" -> BetStatus.DELAY
      "UNKNOWN" -> BetStatus.UNKNOWN
      "REFERRAL_PENDING" -> BetStatus.REFERRAL_PENDING
      "DECLINED" -> BetStatus.DECLINED
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " +
          _value)
    }

    /**
     * The when is exhaustive over BetType with no else branch, so a new constant must be given its
     * string here and accepted in betTypeFromString.
     */
    private fun betTypeToString(_value: BetType): String = when (_value) {
      BetType.AKO_OR_SINGLE -> "AKO_OR_SINGLE"
      BetType.COMBI -> "COMBI"
    }

    /**
     * Accepts only the two names written by betTypeToString. Any other text throws
     * IllegalArgumentException during a read.
     */
    private fun betTypeFromString(_value: String): BetType = when (_value) {
      "AKO_OR_SINGLE" -> BetType.AKO_OR_SINGLE
      "COMBI" -> BetType.COMBI
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " +
          _value)
    }

    /**
     * The companion lists the converter classes this DAO expects to find registered on the
     * database. Currently that is only OutcomesJsonAdapter, which the lazy outcomesConverter looks
     * up.
     */
    public companion object {
      public fun getRequiredTypeConverters(): List<KClass<*>> = listOf(OutcomesJsonAdapter::class)
    }
}
