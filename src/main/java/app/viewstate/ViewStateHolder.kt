/*
 * Keeps one current CountdownTick in a StateFlow and derives per-state LiveData flags plus the
 * failure throwable from it; setState is the only writer.
 */
package app.viewstate

import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

/** Holds the current view state and exposes LiveData flags derived from it. */
class ViewStateHolder(default: CountdownTick) {
    /**
     * Private so that only setState can change the state, while readers get the read-only state
     * view.
     */
    private val mutableState = MutableStateFlow(default)
    val state = mutableState.asStateFlow()

    val isContent = mutableState
        .map { it is ContentState }
        .asLiveData()

    val isProgress = mutableState
        .map { it is ProgressState }
        .asLiveData()

    val isFail = mutableState
        .map { it is FailState }
        .asLiveData()

    /**
     * Emits null for every state other than FailState.
     */
    val error = mutableState
        .map { (it as? FailState)?.throwable }
        .asLiveData()

    val isEmpty = mutableState
        .map { it is EmptyState }
        .asLiveData()

    fun setState(value: CountdownTick) {
        mutableState.value = value
    }
}
