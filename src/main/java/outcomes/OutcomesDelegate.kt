package outcomes

import android.view.View
import androidx.compose.ui.platform.ComposeView
import app.betting.outcome2.OutcomeSlot
import app.betting.outcome2.Outcomes
import pelladex.EventOutcomes

/**
 * Shows the first outcome grid of an event in outcomesView. A tapped outcome goes to
 * outcomeClickListener, the "more" tile to eventClickListener and outcomesButton to
 * matchClickListener, each with the event id. The listeners are taken when the row is built.
 */
class OutcomesDelegate(
    private val outcomesView: ComposeView,
    private val outcomeClickListener: ((OutcomeSlot) -> Unit)?,
    private val outcomesButton: View? = null,
    private val matchClickListener: ((String) -> Unit)? = null,
    private val eventClickListener: ((String) -> Unit)? = null,
) : OutcomesHolder {

    override fun bindOutcomes(outcomes: Outcomes?, eventId: String) {
        outcomesView.setContent {
            EventOutcomes(
                grid = outcomes?.grids?.firstOrNull(),
                onOutcomeClick = { outcome -> outcomeClickListener?.invoke(outcome) },
                onMoreClick = { eventClickListener?.invoke(eventId) },
            )
        }
        outcomesButton?.setOnClickListener { matchClickListener?.invoke(eventId) }
    }
}
