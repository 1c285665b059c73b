package consent.auth

import sm.Clock
import sm.ClockConversions
import sm.ExclusionDeadline
import sm.TimePoint
import sm.TimeZones

/**
 * Both conversions here use the system time zone, despite the differing names.
 */
fun fromClock(clock: Clock): TimePoint = clock.now().toFixedZone()

fun TimePoint.toSystemZone() = ClockConversions.toDeadline(this, TimeZones.system())

fun ExclusionDeadline.toFixedZone() = ClockConversions.toTimePoint(this, TimeZones.system())
