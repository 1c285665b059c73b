/*
 * Wraps a prepared statement pointer, together with its connection pointer, and forwards binding,
 * stepping, reading and resetting to BundledSQLiteStatementKt. Every operation except close runs
 * checkOpen first. Once close has run, each one fails that check rather than touching the pointer.
 */
package app.sqlite.bundled

import androidx.sqlite.driver.bundled.BundledSQLiteStatementKt
import app.sqlite.SqliteStatement
import app.sqlite.throwError

class BundledStatement(
        private val connectionPointer: Long,
        private val statementPointer: Long
) : SqliteStatement, AutoCloseable {

    /**
     * Volatile so that a close made on one thread is seen by checkOpen on another.
     */
    @Volatile
    private var closed = false

    override fun bindLong(index: Int, value: Long) {
        checkOpen()
        BundledSQLiteStatementKt.a(statementPointer, index, value)
    }

    override fun bindText(index: Int, value: String) {
        checkOpen()
        BundledSQLiteStatementKt.c(statementPointer, index, value)
    }

    override fun bindNull(index: Int) {
        checkOpen()
        BundledSQLiteStatementKt.b(statementPointer, index)
    }

    /**
     * Only the first close hands the pointer on, and closed is set only afterwards, so any later
     * call skips it.
     */
    override fun close() {
        if (!closed) {
            BundledSQLiteStatementKt.d(statementPointer)
        }
        closed = true
    }

    override fun getText(index: Int): String {
        checkOpen()
        return BundledSQLiteStatementKt.j(statementPointer, index)
    }

    override fun getColumnCount(): Int {
        checkOpen()
        return BundledSQLiteStatementKt.e(statementPointer)
    }

    override fun getColumnName(index: Int): String {
        checkOpen()
        return BundledSQLiteStatementKt.f(statementPointer, index)
    }

    override fun getDouble(index: Int): Double {
        checkOpen()
        return BundledSQLiteStatementKt.h(statementPointer, index)
    }

    override fun getLong(index: Int): Long {
        checkOpen()
        return BundledSQLiteStatementKt.i(statementPointer, index)
    }

    override fun isNull(index: Int): Boolean {
        checkOpen()
        // 5 is SQLITE_NULL
        return BundledSQLiteStatementKt.g(statementPointer, index) == 5
    }

    override fun reset() {
        checkOpen()
        BundledSQLiteStatementKt.k(statementPointer)
    }

    override fun step(): Boolean {
        checkOpen()
        return BundledSQLiteStatementKt.l(statementPointer)
    }

    /**
     * This is the shared guard for every accessor, and its message lambda runs only when closed is
     * true.
     */
    private fun checkOpen() {
        // 21 is SQLITE_MISUSE
        check(!closed) { throwError(21, "statement is closed") }
    }
}
