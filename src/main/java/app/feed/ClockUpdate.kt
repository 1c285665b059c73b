/*
 * Carries a clock's offset, last-update time and state together as one value.
 */
package app.feed

import app.betting3.ClockState
import java.time.ZonedDateTime

data class ClockUpdate(
    val offset: Long,
    val lastUpdate: ZonedDateTime,
    val state: ClockState
)
