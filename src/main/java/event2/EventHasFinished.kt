/*
 * Marks an event as finished, with an expiresIn Duration.
 */
package event2

import kotlin.time.Duration

data class EventHasFinished(val expiresIn: Duration)
