/*
 * Buckets an exclusion length into none, under a week, under a month or longer.
 */
package app.elroro

enum class ExclusionPeriod {
    NONE,
    LESS_THAN_WEEK,
    LESS_THAN_MONTH,
    MORE_THAN_MONTH
}
