package consent.auth

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant as ExclusionDeadline
import kotlinx.datetime.LocalDateTime as TimePoint
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

/**
 * Both conversions here use the system time zone, despite the differing names.
 */
fun fromClock(clock: Clock): TimePoint = clock.now().toFixedZone()

fun TimePoint.toSystemZone() = toInstant(TimeZone.currentSystemDefault())

fun ExclusionDeadline.toFixedZone() = toLocalDateTime(TimeZone.currentSystemDefault())
