package app.stats

/**
 * Int value; the chart total sums these with no overflow check.
 */
internal data class DonutSegment(val value: Int, val color: ChartColor)
