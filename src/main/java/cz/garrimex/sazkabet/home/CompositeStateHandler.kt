/*
 * Combines the latest non-null state of three delegates into one ContentState and recomputes it
 * whenever any of them emits. Nothing is emitted until all three have produced a non-null value.
 */
package cz.garrimex.sazkabet.home

import app.competitions.StoriesDelegate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import topevents.TopEventsDelegate
import home.trending.TrendingEventListDelegate
import app.viewstate.retry.ContentState
import app.viewstate.retry.error
import kotlinx.coroutines.flow.filterNotNull

class CompositeStateHandler(
    private val topDelegate: TopEventsDelegate,
    private val storiesDelegate: StoriesDelegate,
    private val trendingDelegate: TrendingEventListDelegate
) {
    fun compose(): Flow<ContentState> {
        return combine(
            topDelegate.state.state.filterNotNull(),
            storiesDelegate.viewModel.state.filterNotNull(),
            trendingDelegate.state.state.filterNotNull()
        ) { top, stories, trending ->
            listOf(top, stories, trending).let { list ->
                // Fails only when every delegate reports an error; otherwise content wins over progress.
                if (list.any { it.error == null }) {
                    // For example, if top carries an error, stories carries none and trending is
                    // Content, the result is Content; with no Content among the three, it is
                    // Progress.
                    if (list.any { it is ContentState.Content }) ContentState.Content
                    else ContentState.Progress
                } else {
                    // This branch runs only when all three carry an error, so the top delegate's
                    // error is reported and the other two are dropped.
                    ContentState.Fail(list.first().error ?: IllegalStateException("Priority error"))
                }
            }
        }
    }
}
