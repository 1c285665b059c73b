/*
 * Nullable text tagged by role: default, score or participant. Each subclass overrides value in
 * its constructor, so data-class equality and copy include it.
 */
package event2

sealed class ScoreboardText(
	open val value: String?
) {
	data class Default(override val value: String?) : ScoreboardText(value)
	data class Score(override val value: String?) : ScoreboardText(value)
	data class Participant(override val value: String?) : ScoreboardText(value)
}
