/*
 * Holds a total duration as a number plus a unit string, and the remaining time.
 */
package app.panic

import kotlin.time.Duration

data class PanicButtonDuration(
    val totalDuration: Int,
    val totalDurationUnit: String,
    val remainingDuration: Duration,
)
