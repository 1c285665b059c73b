/*
 * Holds the 500 ms quiet period that FormValidator applies before reporting field errors.
 */
package app.auth.util

import kotlin.time.DurationUnit
import kotlin.time.toDuration

object DebounceConfig {
    val debounceMillis = 500.toDuration(DurationUnit.MILLISECONDS)
}
