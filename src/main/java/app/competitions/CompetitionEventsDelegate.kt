package app.competitions

import app.listitems.TopEventsItems
import app.viewstate.retry.RetryViewState
import kotlinx.coroutines.flow.Flow

/**
 * The top events carousel: its list item and its load state.
 */
interface CompetitionEventsDelegate {
    val items: Flow<TopEventsItems>
    fun getRetryState(): RetryViewState
}
