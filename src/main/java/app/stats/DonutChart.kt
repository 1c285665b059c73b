/*
 * One donut chart's title, segments and middle value.
 */
package app.stats

data class DonutChart(
  val title: String,
  val segments: List<DonutSegment>,
  val middleValue: DonutMiddleValue,
) {
  /**
   * Sums segment values: 3 and 5 give 8, and no segments give 0.
   */
  fun getTotalValue(): Int {
    var sum = 0
    for (segment in segments) {
      sum += segment.value
    }
    return sum
  }
}
