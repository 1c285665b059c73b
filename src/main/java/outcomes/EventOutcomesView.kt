package outcomes

import androidx.compose.ui.platform.ComposeView
import app.betting.outcome2.OutcomeSlot
import app.betting.outcome2.Outcomes
import pelladex.EventOutcomes

/**
 * Shows the first outcome grid of an event in composeView; a tapped outcome goes to
 * outcomesListener, taken when the page is built.
 */
class EventOutcomesView(
    private val composeView: ComposeView,
    private val outcomesListener: ((OutcomeSlot) -> Unit)?,
) : EventOutcomesHolder {

    override fun bindEventOutcomes(outcomes: Outcomes?, eventId: String) {
        composeView.setContent {
            EventOutcomes(
                grid = outcomes?.grids?.firstOrNull(),
                onOutcomeClick = { outcome -> outcomesListener?.invoke(outcome) },
            )
        }
    }
}
