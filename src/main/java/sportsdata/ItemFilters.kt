package sportsdata

import app.sportsdata.MarketResponse2

/**
 * This is lazy: isEnabled runs only when the sequence is consumed.
 */
internal fun List<MarketResponse2>.filterEnabled(): Sequence<MarketResponse2> =
    asSequence().filter { it.isEnabled() }
