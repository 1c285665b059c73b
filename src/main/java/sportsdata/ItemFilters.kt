package sportsdata

import app.betting3.MarketResponse2

/**
 * This is lazy: enabled is read only when the sequence is consumed.
 */
internal fun List<MarketResponse2>.filterEnabled(): Sequence<MarketResponse2> =
    asSequence().filter { it.enabled }
