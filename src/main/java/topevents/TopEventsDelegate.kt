/*
 * Combines sports filtering and competition events with scope-bound initialisation and index
 * selection for top events.
 */
package topevents

import app.competitions.CompetitionEventsDelegate
import kotlinx.coroutines.CoroutineScope
import ellato.SportsFilterViewModel

interface TopEventsDelegate: SportsFilterViewModel<TopEventsState>, CompetitionEventsDelegate {

  fun initTopEvents(scope: CoroutineScope)

  fun setSelectedIndex(index: Int)
}
