/*
 * Stores and reads per-purpose consent rows in the `consents` table of a Room database. Enum
 * values are saved as text equal to their constant names, and timestamps are converted to and from
 * text by DateTimeConverter. Both single and batch inserts go through one shared insert adapter.
 * Reads run either once, suspending and read-only, or as a Flow that reruns the query when the
 * table changes. Every query prepares a statement on the given connection, binds arguments from
 * index 1 in placeholder order and closes the statement in a finally block, even if stepping or
 * mapping throws.
 */
package cz.garrimex.bravovel.db

import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.appendPlaceholders
import androidx.sqlite.SQLiteStatement
import androidx.room.RoomDatabase
import androidx.room.EntityInsertAdapter
import cz.garrimex.bravovel.model.LocalConsentStatus
import cz.garrimex.bravovel.model.Purpose
import cz.garrimex.bravovel.model.entity.ConsentEntity
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass
import kotlin.time.Duration

@Suppress("UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION", "RedundantExplicitType")
public class ConsentDao_Impl(
  private val database: RoomDatabase,
) : ConsentDao {
  /**
   * One instance is shared by the insert adapter and all three read paths. A null timestamp never
   * reaches it in either direction and is stored as SQL NULL instead.
   */
  private val converters: DateTimeConverter = DateTimeConverter()

  /**
   * Used by both insertConsents and insertConsent. OR REPLACE overwrites a row that violates a
   * uniqueness constraint instead of raising a constraint error.
   */
  private val insertAdapter: EntityInsertAdapter<ConsentEntity> = object : EntityInsertAdapter<ConsentEntity>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `consents` (`purpose`,`status`,`statusChangedAt`) VALUES (?,?,?)"

    // Bind indices 1 to 3 must follow the column order written in createQuery; reordering one
    // without the other stores values in the wrong columns.
    protected override fun bind(statement: SQLiteStatement, entity: ConsentEntity) {
      val _tmp: String = purposeToDbValue(entity.purpose)
      statement.bindText(1, _tmp)
      val _tmp_1: String = statusToDbValue(entity.status)
      statement.bindText(2, _tmp_1)
      val _tmpStatusChangedAt: kotlinx.datetime.LocalDateTime? = entity.statusChangedAt
      val _tmp_2: String? = _tmpStatusChangedAt?.let { _tmpStatusChangedAt -> converters.toStoredValue(_tmpStatusChangedAt) }
      // A missing timestamp is bound as SQL NULL, which the readers detect with isNull and turn
      // back into null.
      if (_tmp_2 == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmp_2)
      }
    }
  }

  /**
   * Because tableNames lists "consents", each committed change to that table reruns the query, and
   * every emission is a freshly built list.
   */
  public override fun observeConsents(purposes: List<Purpose>): Flow<List<ConsentEntity>> {
    val _sql: String = buildString {
      append("SELECT * FROM consents where purpose in (")
      // Writes one "?" per purpose, comma separated. For example, three purposes give "in
      // (?,?,?)". The loop below must bind exactly that many values in the same order.
      appendPlaceholders(this, purposes.size)
      append(")")
    }
    return createFlow(db = database, inTransaction = false, tableNames = arrayOf("consents")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Purpose in purposes) {
          val _tmp: String = purposeToDbValue(_item)
          _stmt.bindText(_argIndex, _tmp)
          _argIndex++
        }
        // Column positions are looked up by name because the query uses SELECT *. A missing column
        // throws before any row is read.
        val _columnIndexOfPurpose: Int = getColumnIndexOrThrow(_stmt, "purpose")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfStatusChangedAt: Int = getColumnIndexOrThrow(_stmt, "statusChangedAt")
        val _result: MutableList<ConsentEntity> = mutableListOf()
        // step() returns true while another row is available and false once the result set is
        // exhausted.
        while (_stmt.step()) {
          val _item_1: ConsentEntity
          val _tmpPurpose: Purpose
          val _tmp_1: String
          // Purpose and status are read as non-null text. Any string not recognised by the
          // converters throws, which fails the whole emission.
          _tmp_1 = _stmt.getText(_columnIndexOfPurpose)
          _tmpPurpose = purposeFromDbValue(_tmp_1)
          val _tmpStatus: LocalConsentStatus
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfStatus)
          _tmpStatus = statusFromDbValue(_tmp_2)
          val _tmpStatusChangedAt: kotlinx.datetime.LocalDateTime?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfStatusChangedAt)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfStatusChangedAt)
          }
          _tmpStatusChangedAt = _tmp_3?.let { storedValue -> converters.fromStoredValue(storedValue) }
          _item_1 = ConsentEntity(
            purpose = _tmpPurpose,
            status = _tmpStatus,
            statusChangedAt = _tmpStatusChangedAt,
          )
          _result.add(_item_1)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when binding or mapping throws.
        _stmt.close()
      }
    }
  }

  // Runs the interface's default implementation inside a transaction.
  public override suspend fun replaceConsents(consents: List<ConsentEntity>): Unit = performInTransactionSuspending(database, {
    super@ConsentDao_Impl.replaceConsents(consents)
  })

  /**
   * A single step() executes the DELETE inside a write transaction. The number of deleted rows is
   * not returned.
   */
  public override suspend fun deleteConsentsByPurposes(purposes: List<Purpose>) {
    val _sql: String = buildString {
      append("DELETE FROM consents where purpose in (")
      appendPlaceholders(this, purposes.size)
      append(")")
    }
    performSuspending(db = database, isReadOnly = false, inTransaction = true, block = { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Purpose in purposes) {
          val _tmp: String = purposeToDbValue(_item)
          _stmt.bindText(_argIndex, _tmp)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * The whole list is written through the shared adapter inside one write transaction.
   */
  public override suspend fun insertConsents(consents: List<ConsentEntity>) {
    performSuspending(db = database, isReadOnly = false, inTransaction = true, block = { _connection ->
      insertAdapter.insert(_connection, consents)
    })
  }

  /**
   * Changes only the status column and leaves statusChangedAt as stored. If no row has this
   * purpose, nothing is changed and no row is inserted.
   */
  public override suspend fun updateConsentStatus(purpose: Purpose, status: LocalConsentStatus) {
    performSuspending(db = database, isReadOnly = false, inTransaction = true, block = { _connection ->
      val _sql: String = "UPDATE consents SET status = ? WHERE purpose =?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Status is bound at index 1 and purpose at index 2, matching the order of the two
        // placeholders in the SQL.
        val _tmp: String = statusToDbValue(status)
        _stmt.bindText(_argIndex, _tmp)
        _argIndex++
        val _tmp_1: String = purposeToDbValue(purpose)
        _stmt.bindText(_argIndex, _tmp_1)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * One-shot counterpart of observeConsents with identical SQL, binding and row mapping. It
   * returns an empty list when no row matches.
   */
  public override suspend fun findConsents(purposes: List<Purpose>): List<ConsentEntity> {
    val _sql: String = buildString {
      append("SELECT * FROM consents where purpose in (")
      appendPlaceholders(this, purposes.size)
      append(")")
    }
    return performSuspending(db = database, isReadOnly = true, inTransaction = false, block = { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Purpose in purposes) {
          val _tmp: String = purposeToDbValue(_item)
          _stmt.bindText(_argIndex, _tmp)
          _argIndex++
        }
        val _columnIndexOfPurpose: Int = getColumnIndexOrThrow(_stmt, "purpose")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfStatusChangedAt: Int = getColumnIndexOrThrow(_stmt, "statusChangedAt")
        val _result: MutableList<ConsentEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: ConsentEntity
          val _tmpPurpose: Purpose
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfPurpose)
          _tmpPurpose = purposeFromDbValue(_tmp_1)
          val _tmpStatus: LocalConsentStatus
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfStatus)
          _tmpStatus = statusFromDbValue(_tmp_2)
          val _tmpStatusChangedAt: kotlinx.datetime.LocalDateTime?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfStatusChangedAt)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfStatusChangedAt)
          }
          _tmpStatusChangedAt = _tmp_3?.let { storedValue -> converters.fromStoredValue(storedValue) }
          _item_1 = ConsentEntity(
            purpose = _tmpPurpose,
            status = _tmpStatus,
            statusChangedAt = _tmpStatusChangedAt,
          )
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Looks up a single purpose and reads at most the first result row.
   */
  public override suspend fun findConsent(purpose: Purpose): ConsentEntity? {
    val _sql: String = "SELECT * FROM consents where purpose = ?"
    return performSuspending(db = database, isReadOnly = true, inTransaction = false, block = { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: String = purposeToDbValue(purpose)
        _stmt.bindText(_argIndex, _tmp)
        val _columnIndexOfPurpose: Int = getColumnIndexOrThrow(_stmt, "purpose")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfStatusChangedAt: Int = getColumnIndexOrThrow(_stmt, "statusChangedAt")
        val _result: ConsentEntity?
        if (_stmt.step()) {
          val _tmpPurpose: Purpose
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfPurpose)
          _tmpPurpose = purposeFromDbValue(_tmp_1)
          val _tmpStatus: LocalConsentStatus
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfStatus)
          _tmpStatus = statusFromDbValue(_tmp_2)
          val _tmpStatusChangedAt: kotlinx.datetime.LocalDateTime?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfStatusChangedAt)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfStatusChangedAt)
          }
          _tmpStatusChangedAt = _tmp_3?.let { storedValue -> converters.fromStoredValue(storedValue) }
          _result = ConsentEntity(
            purpose = _tmpPurpose,
            status = _tmpStatus,
            statusChangedAt = _tmpStatusChangedAt,
          )
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  // Runs the interface's default implementation inside a transaction.
  public override suspend fun removeInvalidConsents(purposes: List<Purpose>, removalThreshold: Duration): Unit = performInTransactionSuspending(database, {
    super@ConsentDao_Impl.removeInvalidConsents(purposes, removalThreshold)
  })

  /**
   * Writes a single entity through the same adapter as the batch insert, in its own write
   * transaction.
   */
  public override suspend fun insertConsent(consent: ConsentEntity) {
    performSuspending(db = database, isReadOnly = false, inTransaction = true, block = { _connection ->
      insertAdapter.insert(_connection, consent)
    })
  }

  /**
   * The when is exhaustive over the enum, so adding a status constant stops compilation until it
   * is mapped here.
   */
  private fun statusToDbValue(value: LocalConsentStatus): String = when (value) {
    LocalConsentStatus.CONSENTED -> "CONSENTED"
    LocalConsentStatus.REVOKED -> "REVOKED"
    LocalConsentStatus.UNKNOWN -> "UNKNOWN"
    LocalConsentStatus.SYNCING -> "SYNCING"
  }

  /**
   * Matching is exact and case-sensitive. For example, "consented" or a stored name that is no
   * longer mapped throws IllegalArgumentException instead of falling back to UNKNOWN.
   */
  private fun statusFromDbValue(value: String): LocalConsentStatus = when (value) {
    "CONSENTED" -> LocalConsentStatus.CONSENTED
    "REVOKED" -> LocalConsentStatus.REVOKED
    "UNKNOWN" -> LocalConsentStatus.UNKNOWN
    "SYNCING" -> LocalConsentStatus.SYNCING
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " +
          value)
  }

  /**
   * Each purpose is stored as its constant name. The exhaustive when forces every new constant to
   * be given a stored string here.
   */
  private fun purposeToDbValue(value: Purpose): String = when (value) {
    Purpose.ANALYTICS -> "ANALYTICS"
    Purpose.FULL_MARKETING -> "FULL_MARKETING"
    Purpose.DIVISION_MARKETING -> "DIVISION_MARKETING"
    Purpose.WEB_MARKETING -> "WEB_MARKETING"
    Purpose.NOTIFICATIONS_MARKETING -> "NOTIFICATIONS_MARKETING"
    Purpose.NOTIFICATIONS_ALL_TICKETS -> "NOTIFICATIONS_ALL_TICKETS"
    Purpose.NOTIFICATIONS_WINNING_TICKETS -> "NOTIFICATIONS_WINNING_TICKETS"
    Purpose.PUSH_NOTIFICATION_MARKETING -> "PUSH_NOTIFICATION_MARKETING"
    Purpose.MARKETING -> "MARKETING"
    Purpose.THIRD_PARTY_CONTENT -> "THIRD_PARTY_CONTENT"
    Purpose.FUNCTIONAL -> "FUNCTIONAL"
    Purpose.WHEEL_OF_FORTUNE -> "WHEEL_OF_FORTUNE"
    Purpose.PERSONALISATION -> "PERSONALISATION"
  }

  /**
   * Inverse of purposeToDbValue. Both the binding side and this reading side must be changed
   * together, or rows written under one name can no longer be read.
   */
  private fun purposeFromDbValue(value: String): Purpose = when (value) {
    "ANALYTICS" -> Purpose.ANALYTICS
    "FULL_MARKETING" -> Purpose.FULL_MARKETING
    "DIVISION_MARKETING" -> Purpose.DIVISION_MARKETING
    "WEB_MARKETING" -> Purpose.WEB_MARKETING
    "NOTIFICATIONS_MARKETING" -> Purpose.NOTIFICATIONS_MARKETING
    "NOTIFICATIONS_ALL_TICKETS" -> Purpose.NOTIFICATIONS_ALL_TICKETS
    "NOTIFICATIONS_WINNING_TICKETS" -> Purpose.NOTIFICATIONS_WINNING_TICKETS
    "PUSH_NOTIFICATION_MARKETING" -> Purpose.PUSH_NOTIFICATION_MARKETING
    "MARKETING" -> Purpose.MARKETING
    "THIRD_PARTY_CONTENT" -> Purpose.THIRD_PARTY_CONTENT
    "FUNCTIONAL" -> Purpose.FUNCTIONAL
    "WHEEL_OF_FORTUNE" -> Purpose.WHEEL_OF_FORTUNE
    "PERSONALISATION" -> Purpose.PERSONALISATION
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " +
          value)
  }

  /**
   * Reports that no type converters need to be supplied from outside, since DateTimeConverter is
   * created directly in this class.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
