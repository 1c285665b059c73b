/*
 * Pairs a Float with a StatCaption; DonutChart holds one as middleValue.
 */
package app.stats

data class DonutMiddleValue(val value: Float, val caption: StatCaption)
