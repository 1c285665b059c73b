/*
 * Keeps a log API and defines the callback shape for log entries.
 */
package app.facade

import com.smartlook.i2_2

internal class LogController(
    private val api: i2_2
) {

    interface LogListener {
        fun onLog(aspect: Long, severity: String, tag: String, message: String)
    }

}
