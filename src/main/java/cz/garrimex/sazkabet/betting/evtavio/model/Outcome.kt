/*
 * Holds one outcome of a bet as read from JSON, and works out its category key from the category
 * name when the object is built. eventState and isLive are @Transient with defaults of null and
 * false. The JSON adapter neither reads nor writes them, so every outcome read from JSON carries
 * those defaults.
 */
package cz.garrimex.sazkabet.betting.evtavio.model

import category.HasCategoryKey

import event.EventState

import group.OutcomeGroup

import java.math.BigDecimal
import java.time.ZonedDateTime

import com.squareup.moshi.JsonClass

import keys.CategoryKeys

import betting.BetResult as OutcomeStatus

/**
 * With generateAdapter set, Moshi reads and writes this class through OutcomeJsonAdapter.
 */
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
    val outcomeStatus: OutcomeStatus,
    val odds: BigDecimal,
    val handicapLow: String?,
    val handicapHigh: String?,
    val numerator: Int?,
    val denominator: Int?,
    val eventStartTime: ZonedDateTime,
    val group: OutcomeGroup?,
    val tags: List<String>,
    @Transient val eventState: EventState? = null,
    @Transient val isLive: Boolean? = false
) : HasCategoryKey {
    // Derived from the category name; not part of equality.
    override val categoryKey = CategoryKeys.fromName(categoryName)

    /**
     * True only for OutcomeStatus.UNKNOWN; every other status gives false.
     */
    fun isUnknownStatus(): Boolean {
        return this.outcomeStatus == OutcomeStatus.UNKNOWN
    }
}
