/*
 * One scoreboard cell with an optional header, home and away texts, a column span that defaults to
 * 1, and CENTER alignment.
 */
package event2

data class ScoreboardItem(
	val header: ScoreboardHeader? = null,
	val home: ScoreboardText?,
	val away: ScoreboardText?,
	val spanCount: Int = 1,
	val gravity: Gravity = Gravity.CENTER
)
