/*
 * Sealed base for scoreboard selection states, such as NoneSelection, with no members of its own.
 */
package event2

sealed class ScoreboardSelection
