/*
 * Lists the start-time windows for event queries, where ALL converts to null and leaves the window
 * unset.
 */
package app.galnetix

enum class StartTimeRange {
    TODAY,
    TOMORROW,
    UP_TO_1_HOUR,
    UP_TO_3_HOURS,
    UP_TO_6_HOURS,
    UP_TO_12_HOURS,
    ALL,
}
