/*
 * Holds a partial market change keyed by marketId, with every other field optional and null by
 * default.
 */
package app.feed

import app.betting3.ActivityStatus
import app.betting3.MarketType

/**
 * The mutable fields take part in equals and hashCode, so setting one after storing the object in
 * a hash-based collection breaks lookups.
 */
data class MarketUpdate(
    val marketId: String,
    var type: MarketType? = null,
    var subType: String? = null,
    var eventId: String? = null,
    var status: ActivityStatus? = null,
    var displayed: Boolean? = null,
    var displayOrder: Int? = null,
    var betInRun: Boolean? = null,
    var betInRunIndex: String? = null
)
