/*
 * Translates string time-filter keys to StartTimeRange values and back.
 */
package app.velderio.shared

import app.galnetix.StartTimeRange

class TimeFilterMapper {

    // A missing key is treated the same as "ALL"
    private val valuesByKey = mapOf(
        "TODAY" to StartTimeRange.TODAY,
        "TOMORROW" to StartTimeRange.TOMORROW,
        "UP_TO_1_HOUR" to StartTimeRange.UP_TO_1_HOUR,
        "UP_TO_3_HOURS" to StartTimeRange.UP_TO_3_HOURS,
        "UP_TO_6_HOURS" to StartTimeRange.UP_TO_6_HOURS,
        "UP_TO_12_HOURS" to StartTimeRange.UP_TO_12_HOURS,
        "ALL" to StartTimeRange.ALL,
        null to StartTimeRange.ALL,
    )

    /**
     * Unknown keys give null, while a null key gives ALL.
     */
    fun fromKey(value: String?): StartTimeRange? = valuesByKey[value]

    /**
     * ALL maps back to "ALL", not to null, because that entry comes before the null key in the
     * map's insertion order.
     */
    fun keyOf(value: StartTimeRange?): String? = valuesByKey.entries.firstOrNull { it.value === value }?.key
}
