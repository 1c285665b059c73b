/*
 * Converts a range to its query word with the hour count spelled out, so UP_TO_3_HOURS gives
 * "THREE_HOURS".
 */
package app.galnetix

fun StartTimeRange?.toQueryValue(): String? = when (this) {
    StartTimeRange.TODAY -> "TODAY"
    StartTimeRange.TOMORROW -> "TOMORROW"
    StartTimeRange.UP_TO_1_HOUR -> "ONE_HOUR"
    StartTimeRange.UP_TO_3_HOURS -> "THREE_HOURS"
    StartTimeRange.UP_TO_6_HOURS -> "SIX_HOURS"
    StartTimeRange.UP_TO_12_HOURS -> "TWELVE_HOURS"
    // ALL gives the same null as a missing range.
    StartTimeRange.ALL -> null
    null -> null
}
