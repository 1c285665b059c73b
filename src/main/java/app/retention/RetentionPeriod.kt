/*
 * Four retention durations, ordered from one hour up to FOREVER.
 */
package app.retention

enum class RetentionPeriod {
    ONE_HOUR,
    ONE_DAY,
    ONE_WEEK,
    FOREVER
}
