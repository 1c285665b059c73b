/*
 * Runs one step of a statement and closes it even on failure; throwError builds messages such as
 * "Error code: 1" when no message is given.
 */
package app.sqlite

import android.database.SQLException

internal fun SqliteConnection.execute(sql: String) {
    prepare(sql).use { it.step() }
}

fun throwError(errorCode: Int, errorMsg: String?): Nothing {
    val msg = buildString {
        append("Error code: $errorCode")
        if (errorMsg != null) {
            append(", message: $errorMsg")
        }
    }
    throw SQLException(msg)
}
