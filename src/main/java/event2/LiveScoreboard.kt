/*
 * Wraps the list of scoreboard items for a live event.
 */
package event2

data class LiveScoreboard(
    val items: List<ScoreboardItem>
)
