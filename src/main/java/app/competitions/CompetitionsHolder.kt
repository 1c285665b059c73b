/*
 * Shared contract exposing a nullable stream of list items plus the retry state.
 */
package app.competitions

import app.listitems.ListItem
import app.viewstate.retry.RetryViewState
import kotlinx.coroutines.flow.Flow

interface CompetitionsHolder {
    val items: Flow<ListItem?>
    val retryState: RetryViewState
}
