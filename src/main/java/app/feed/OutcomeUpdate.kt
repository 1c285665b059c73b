/*
 * Holds a partial outcome change in which every field defaults to null, meaning not supplied.
 */
package app.feed

import app.betting3.ActivityStatus
import app.galnetix.PriceChange

/**
 * The var fields feed equals and hashCode, so changing one alters the object's hash.
 */
data class OutcomeUpdate(
    var marketId: String? = null,
    var status: ActivityStatus? = null,
    var displayed: Boolean? = null,
    var displayOrder: Int? = null,
    var numerator: Int? = null,
    var denominator: Int? = null,
    val oddsState: PriceChange? = null
)
