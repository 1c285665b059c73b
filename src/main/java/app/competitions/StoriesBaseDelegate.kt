package app.competitions

import app.listitems.StoriesItem
import app.viewstate.retry.RetryViewState
import kotlinx.coroutines.flow.Flow

/**
 * The stories strip: its load state and its list item, null while there are no stories.
 */
interface StoriesBaseDelegate {
    val viewModel: RetryViewState
    val storyDetails: Flow<StoriesItem?>
}
