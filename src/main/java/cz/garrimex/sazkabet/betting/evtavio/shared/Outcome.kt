/*
 * Holds one bet outcome parsed from JSON: the event, market, category, status, odds, start time,
 * group and tags, plus optional handicap, numerator and denominator values. The two transient
 * fields are not read from JSON, so they keep their defaults after parsing. As an IconRequest, it
 * names its icon by the slug of its category.
 */
package cz.garrimex.sazkabet.betting.evtavio.shared

import app.bet2.BetCombinatorGroup
import betting.BetResult
import com.squareup.moshi.JsonClass
import app.event.state.EventStateWrapper
import app.image2.IconRequest
import app.text.toSlug
import java.math.BigDecimal
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class Outcome(
    val id: String,
    val typeName: String,
    val eventRef: String,
    val eventName: String,
    val outcomeName: String,
    val marketName: String,
    val categoryName: String,
    val inRunning: Boolean,
    val outcomeStatus: BetResult,
    val odds: BigDecimal,
    val handicapLow: String?,
    val handicapHigh: String?,
    val numerator: Int?,
    val denominator: Int?,
    val eventStartTime: ZonedDateTime,
    val group: BetCombinatorGroup,
    val tags: List<OutcomeTag>,
    @field:Transient // Use @field:Transient to tell JSON parser to ignore this property.
    val eventState: EventStateWrapper? = null,
    @field:Transient
    val isLive: Boolean? = false
) : IconRequest {
    /**
     * Computed once at construction from categoryName and returned as the icon name.
     */
    private val categoryKey = categoryName.toSlug()

    override val iconName: String get() = categoryKey

    /**
     * True only for BetResult.UNKNOWN; any other status gives false.
     */
    fun isUnknownStatus(): Boolean {
        return outcomeStatus == BetResult.UNKNOWN
    }
}
