/*
 * Reports a placed bet as a PURCHASE in the money category, labelled with the bet type, with the
 * source in property 1 and the stake as value.
 */
package app.analytics3

import analytics.TrackingEvent
import java.math.BigDecimal

class BetEvent(
    private val betType: String,
    private val betSource: String,
    private val totalStake: BigDecimal
) : AnalyticsEvent {
    override val category = "money"
    override val eventKind = TrackingEvent.PURCHASE
    override val label = "kurzovesazky.$betType"
    override val action = "bet"
    override val properties: Map<String, String>
        get() = mapOf("1" to betSource)
    /**
     * toPlainString avoids exponent notation, so a stake of 1E+2 is sent as 100.
     */
    override val value: String
        get() = totalStake.toPlainString()
}
