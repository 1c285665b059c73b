/*
 * Stores and reads one on/off balance-display setting in the preferences table through Room. A
 * save opens a writable transaction and passes the connection to a companion helper. The helper
 * uses the nested insert adapter to bind the entity and run an insert-or-replace. A value can be
 * read once with readFlag, or watched with observeFlag, whose flow re-runs its query whenever Room
 * reports that preferences changed. Both reads turn the stored integer back into a nullable
 * Boolean in the same way.
 */
package cz.garrimex.sazkabet.userdb.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass
import app.user.BalanceSettings
import app.user.storage.PreferencesStore

@Suppress("UNCHECKED_CAST", "LocalVariableName")
class PreferenceDao_Impl(
    private val db: RoomDatabase,
) : PreferencesStore {
    private val insertionAdapter = PreferenceInsertionAdapter()

    override suspend fun savePreferences(preferences: BalanceSettings) {
        // The arguments ask for a writable connection inside a transaction, so the insert runs in
        // the block and the call suspends until the work finishes.
        performSuspending(db, false, true) { _connection ->
            insertPreferenceInTransaction(this, preferences, _connection)
        }
    }

    /**
     * A read-only connection with no transaction is enough for a single SELECT, and the result is
     * null when the table has no row.
     */
    override suspend fun readFlag(): Boolean? = performSuspending(db, true, false) { _connection ->
        queryShowBalance("SELECT showBalance FROM preferences LIMIT 1", _connection)
    }

    /**
     * The first argument declines a transaction, and the table list ties the flow to invalidations
     * of preferences, so a later savePreferences makes it emit the re-read value.
     */
    override fun observeFlag(): Flow<Boolean?> = createFlow(db, false, arrayOf("preferences")) { _connection -> queryShowBalanceFlow("SELECT showBalance FROM preferences LIMIT 1", _connection) }

    private class PreferenceInsertionAdapter : EntityInsertAdapter<BalanceSettings>() {
        /**
         * OR REPLACE makes a save with an existing id overwrite that row, so saving the same id
         * again still leaves one row for it.
         */
        override fun createQuery(): String = "INSERT OR REPLACE INTO `preferences` (`showBalance`,`id`) VALUES (?,?)"

        override fun bind(statement: SQLiteStatement, entity: BalanceSettings) {
            // the flag is stored as an INTEGER column holding 0 or 1
            val tmp = if (entity.showBalance) 1L else 0L
            // Parameter indexes start at 1 and follow the column order in createQuery: showBalance
            // first, then id.
            statement.bindLong(1, tmp)
            statement.bindLong(2, entity.id)
        }
    }

    companion object {
        /**
         * The list is empty because the Boolean is bound and read directly as an integer, so no
         * type converter is needed.
         */
        fun getRequiredTypeConverters(): List<KClass<*>> = emptyList()

        private fun insertPreferenceInTransaction(
            __dao: PreferenceDao_Impl,
            preferences: BalanceSettings,
            _connection: SQLiteConnection,
        ) {
            __dao.insertionAdapter.insert(_connection, preferences)
        }

        /**
         * The statement steps once. With no row the result is null; otherwise column 0 is read as
         * a Long, narrowed to Int and mapped so that 0 gives false and any other value gives true,
         * for example a stored 1 gives true. The statement is closed in finally even if stepping
         * throws.
         */
        private fun queryShowBalance(_sql: String, _connection: SQLiteConnection): Boolean? {
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _result: Boolean?
                if (_stmt.step()) {
                    val _tmp: Boolean?
                    val _tmp_1: Int?
                    if (_stmt.isNull(0)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getLong(0).toInt()
                    }
                    if (_tmp_1 != null) {
                        _tmp = _tmp_1 != 0
                    } else {
                        _tmp = null
                    }
                    _result = _tmp
                } else {
                    _result = null
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * This uses the same conversion as queryShowBalance, and the flow from observeFlag calls
         * it on every invalidation, each time preparing and closing a fresh statement.
         */
        private fun queryShowBalanceFlow(_sql: String, _connection: SQLiteConnection): Boolean? {
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _result: Boolean?
                if (_stmt.step()) {
                    val _tmp: Boolean?
                    val _tmp_1: Int?
                    if (_stmt.isNull(0)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getLong(0).toInt()
                    }
                    if (_tmp_1 != null) {
                        _tmp = _tmp_1 != 0
                    } else {
                        _tmp = null
                    }
                    _result = _tmp
                } else {
                    _result = null
                }
                return _result
            } finally {
                _stmt.close()
            }
        }
    }
}
