package app.sqlite

/**
 * Represents a driver for SQLite database connections.
 *
 * Implementations of this interface are responsible for handling the specifics of
 * how to connect to and manage SQLite databases.
 *
 * @see SqliteConnection For the type of connection returned by the [open] method.
 */
interface SqliteDriver {
    fun open(fileName: String): SqliteConnection
}
