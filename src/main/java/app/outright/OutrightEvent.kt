package app.outright

import app.betting.outcome2.Outcomes
import java.time.ZonedDateTime

/**
 * key is declared in the body, so equals and hashCode ignore it.
 */
data class OutrightEvent(
    val eventId: String,
    val marketId: String,
    val eventName: String,
    val marketName: String,
    val startDateTime: ZonedDateTime?,
    val outcomes: Outcomes
) {
    // Combined id of the event and its market
    val key: String = "$eventId-$marketId"
}
