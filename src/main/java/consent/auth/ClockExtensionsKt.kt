/*
 * Converts between instants and local date-times in the system's current default time zone, so
 * results shift if that zone changes.
 */
package consent.auth

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

fun fromClock(clock: Clock): LocalDateTime = clock.now().toFixedZone()

fun LocalDateTime.toSystemZone() = toInstant(TimeZone.currentSystemDefault())

fun Instant.toFixedZone() = toLocalDateTime(TimeZone.currentSystemDefault())
