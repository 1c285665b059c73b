package app.panicbutton2

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * One second as a kotlin.time Duration, usable wherever a Duration is expected.
 */
val oneSecond = 1.toDuration(DurationUnit.SECONDS)
