/*
 * Tells whether a date-time falls on the reference day or the day after, judged in the reference's
 * zone, which defaults to the system zone.
 */
package dates

import java.time.ZoneId
import java.time.ZonedDateTime

fun ZonedDateTime.isSameDay(
    current: ZonedDateTime = ZonedDateTime.now(ZoneId.systemDefault())
) =
    this.withZoneSameInstant(current.zone).toLocalDate() == current.toLocalDate()

fun ZonedDateTime.isNextDay(
    current: ZonedDateTime = ZonedDateTime.now(ZoneId.systemDefault())
) =
    this.withZoneSameInstant(current.zone).toLocalDate() == current.plusDays(1).toLocalDate()
