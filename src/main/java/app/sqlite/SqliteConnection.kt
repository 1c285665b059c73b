package app.sqlite

/**
 * Represents a connection to an SQLite database.
 *
 * This interface provides methods to prepare SQL statements and manage the connection lifecycle.
 *
 * @see SqliteDriver For obtaining SqliteConnection instances.
 * @see SqliteStatement For interacting with prepared SQL statements.
 */
interface SqliteConnection : AutoCloseable {
    fun prepare(sql: String): SqliteStatement

    override fun close()
}
