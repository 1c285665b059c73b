/*
 * Exposes the five-second delay after which the player controls hide.
 */
package media.stream

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

private val CONTROLS_HIDE_DELAY = 5.seconds

val controlsHideDelay: Duration
    get() = CONTROLS_HIDE_DELAY
