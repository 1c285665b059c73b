/*
 * Pairs a list of competition entries with an expanded flag.
 */
package app.competitions2

data class Competitions(
    val competitions: List<Competition>,
    val expanded: Boolean,
)
