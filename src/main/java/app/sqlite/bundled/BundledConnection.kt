/*
 * Wraps a connection pointer that prepare uses until close runs; after that, prepare fails its
 * check instead of using the pointer.
 */
package app.sqlite.bundled

import androidx.sqlite.driver.bundled.BundledSQLiteConnectionKt
import app.sqlite.SqliteConnection
import app.sqlite.SqliteStatement
import app.sqlite.throwError

class BundledConnection(private val connectionPointer: Long) : SqliteConnection, AutoCloseable {

    @Volatile
    private var closed = false

    /**
     * Only the first close passes the pointer on, so repeated close calls do nothing.
     */
    override fun close() {
        if (!closed) {
            BundledSQLiteConnectionKt.a(connectionPointer)
        }
        closed = true
    }

    override fun prepare(sql: String): SqliteStatement {
        // 21 is SQLITE_MISUSE
        check(!closed) { throwError(21, "connection is closed") }
        val statementPointer = BundledSQLiteConnectionKt.b(connectionPointer, sql)
        return BundledStatement(connectionPointer, statementPointer)
    }
}
