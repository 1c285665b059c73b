/*
 * Lists the time ranges returned as default filters, in display order.
 */
package app.filters

import app.galnetix.StartTimeRange

object TimeFilterOptions {
    val options: List<StartTimeRange> = listOf(
        StartTimeRange.TODAY,
        StartTimeRange.TOMORROW,
        StartTimeRange.UP_TO_1_HOUR,
        StartTimeRange.UP_TO_3_HOURS,
        StartTimeRange.UP_TO_6_HOURS,
        StartTimeRange.UP_TO_12_HOURS
    )
}
