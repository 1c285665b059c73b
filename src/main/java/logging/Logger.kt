package logging

import android.util.Log

/**
 * Logs a failure that the caller recovers from.
 */
object Logger {
    fun error(tag: String, throwable: Throwable) {
        Log.e(tag, throwable.message, throwable)
    }
}
