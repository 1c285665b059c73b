package bo

import event2.LiveScoreboard
import event2.ScoreboardItem

/** The native scoreboard's cells: the scoreboard's columns, in their order. */
class ComposeScoreboardItemsUseCase {
    fun compose(state: LiveScoreboard): List<ScoreboardItem> = state.items
}
