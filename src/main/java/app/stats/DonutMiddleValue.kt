package app.stats

/**
 * Holds a Float, unlike the Int segment values it sits between.
 */
internal data class DonutMiddleValue(val value: Float, val caption: StatCaption)
