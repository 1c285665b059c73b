package trending

import app.viewstate.retry.ContentState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * A class which holds a combined state of several [ContentState] flow instances. Values in
 * order of significance: Fail (only when every state failed), ContentWithError, ProgressWithError,
 * Progress, Content.
 */
internal class TrendingStateMediator(vararg stateFlows: Flow<ContentState>) {
    /**
     * The state Flow value
     */
    val stateFlow: Flow<ContentState> = combine(stateFlows.toList()) { state ->
        val listOfStates = state.toList()

        // Nothing is emitted until every flow has emitted once. Fail wins only when all failed, so
        // [Fail, Content] yields Content.
        val nextState: ContentState =
            when {
                listOfStates.all { it is ContentState.Fail } -> {
                    listOfStates.first { it is ContentState.Fail }
                }
                // Among error states, the earliest in constructor order is kept, with its own
                // data.
                listOfStates.any { it is ContentState.ContentWithPopupError } -> {
                    listOfStates.first { it is ContentState.ContentWithPopupError }
                }
                listOfStates.any { it is ContentState.ProgressWithPopupError } -> {
                    listOfStates.first { it is ContentState.ProgressWithPopupError }
                }
                listOfStates.any { it is ContentState.Progress } -> {
                    ContentState.Progress
                }
                else -> {
                    ContentState.Content
                }
            }

        nextState
    }
}
