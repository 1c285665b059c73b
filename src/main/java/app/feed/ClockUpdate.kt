package app.feed

import app.model.ClockState
import java.time.ZonedDateTime

/**
 * Equality compares lastUpdate including its zone, so equal instants in different zones differ.
 */
data class ClockUpdate(
    val offset: Long,
    val lastUpdate: ZonedDateTime,
    val state: ClockState
)
