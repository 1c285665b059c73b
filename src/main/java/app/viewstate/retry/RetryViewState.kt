/*
 * Turns load events into one nullable ContentState held in a StateFlow, and exposes Boolean and
 * error LiveData mapped from it for view bindings. FetchStart schedules Progress after a short
 * delay, ContentReceived settles on Content, Empty or an error, and errors become Fail at once or,
 * for errors isCancellation accepts, timed popup-error states. Two coroutine jobs in the given
 * scope carry the delayed writes, and onEvent cancels the pending job whose later write would
 * contradict the state it sets.
 */
package app.viewstate.retry

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber
import ui.visibility.isCancellation
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

class RetryViewState(private val scope: CoroutineScope) {

    /**
     * Pending timed writes for the popup-error sequence and for delayed Progress; each field keeps
     * only the last launched job.
     */
    private var popupJob: Job? = null
    private var progressJob: Job? = null

    private fun cancelPopupJob() {
        popupJob?.cancel()
    }

    private fun cancelProgressJob() {
        progressJob?.cancel()
    }

    private val mutableState = MutableStateFlow<ContentState?>(null)
    val state: Flow<ContentState?> = mutableState.asStateFlow()

    private fun delayPopupError(throwable: Throwable) {
        // Returns while a sequence runs, so repeated errors keep the first timeline: errors at 0s
        // and 5s still give ContentWithPopupError at 8s and ProgressWithPopupError at 30s, both
        // with the first throwable.
        if (popupJob?.isActive == true) return
        cancelPopupJob()
        popupJob = scope.launch {
            delay(initialErrorDelay)
            if (isActive) mutableState.value = ContentState.ContentWithPopupError(throwable)
            delay(errorDelay)
            if (isActive) mutableState.value = ContentState.ProgressWithPopupError(throwable)
        }
    }

    private fun delayProgress() {
        // A second FetchStart while the timer runs does not restart it: starts at 0ms and 200ms
        // still set Progress at 300ms.
        if (progressJob?.isActive == true) return
        cancelProgressJob()
        progressJob = scope.launch {
            delay(progressDelay)
            if (isActive) mutableState.value = ContentState.Progress
        }
    }

    private fun transitionToError(throwable: Throwable, skipDelay: Boolean) {
        // Stops a pending Progress write so it cannot replace the error state set below.
        cancelProgressJob()
        Timber.d("transitionToError: $throwable")
        // Errors that isCancellation accepts are delayed unless skipDelay is set; every
        // other error becomes Fail at once.
        if (throwable.isCancellation() && !skipDelay) {
            // Shown content or progress gets the timed popup, a screen with nothing loaded gets
            // the popup state at once, and an existing popup state is left alone.
            when (mutableState.value) {
                ContentState.Content,
                ContentState.Progress,
                -> delayPopupError(throwable)

                ContentState.Empty,
                is ContentState.Fail,
                null,
                -> {
                    cancelPopupJob()
                    mutableState.value = ContentState.ProgressWithPopupError(throwable)
                }

                is ContentState.ContentWithPopupError,
                is ContentState.ProgressWithPopupError,
                -> Unit
            }
        } else mutableState.value = ContentState.Fail(throwable)
    }

    infix fun whenError(block: () -> Unit) {
        // Runs block only when the current state carries a non-null error.
        mutableState.value.let { state ->
            if (state != null && state.error != null) block()
        }
    }

    fun whenIdle(block: () -> Unit) {
        // Every assignment writes a non-null state, so null here means no state has been set since
        // construction.
        if (mutableState.value == null) block()
    }

    infix fun onEvent(event: LoadEvent) {
        when (event) {
            LoadEvent.FetchStart -> {
                cancelPopupJob()
                delayProgress()
            }

            is LoadEvent.ContentReceived -> {
                cancelProgressJob()
                // also returns the non-null throwable, so the run branch executes only when the
                // event has no throwable.
                event.throwable?.also { transitionToError(it, event.skipDelay) }
                    ?: run {
                        cancelPopupJob()

                        mutableState.value =
                            if (event.isEmpty) ContentState.Empty else ContentState.Content
                    }
            }

            is LoadEvent.ErrorReceived -> {
                transitionToError(event.throwable, false)
            }
        }
    }

    /**
     * Drops queued popup-error steps so they cannot later overwrite the given state.
     */
    fun setState(state: ContentState) { // внешний сброс
        cancelPopupJob()
        mutableState.value = state
    }

    /**
     * Each LiveData maps the state through one predicate, with null mapping to false, and
     * distinctUntilChanged passes only changed values to observers.
     */
    val loadingVisible =
        mutableState
            .map { state -> state != null && state.isProgress() }
            .distinctUntilChanged().asLiveData()

    val popupVisible =
        mutableState
            .map { state -> state != null && state.hasContent() }
            .distinctUntilChanged().asLiveData()

    val contentVisible =
        mutableState
            .map { state -> state != null && state.isEmpty() }
            .distinctUntilChanged().asLiveData()

    val progressVisible =
        mutableState
            .map { it != null && it.isFail() }
            .distinctUntilChanged().asLiveData()

    /**
     * Emits false once when first observed, and no other code writes to it.
     */
    val retryVisible = liveData {
        emit(false)
    }

    // The bindings read the states under these names.
    val isLoading: LiveData<Boolean> get() = loadingVisible
    val loading: LiveData<Boolean> get() = loadingVisible
    val isContentVisible: LiveData<Boolean> get() = popupVisible
    val content: LiveData<Boolean> get() = popupVisible
    val isEmpty: LiveData<Boolean> get() = contentVisible
    // The leagues' and outrights' bindings show their "no events" view under isError; their error
    // layouts read the state's error.
    val isError: LiveData<Boolean> get() = contentVisible

    /**
     * Null when there is no state or the state has no error.
     */
    val error =
        mutableState
            .map { it?.let { state -> state.error } }
            .distinctUntilChanged().asLiveData()

    /**
     * From an error, the popup sequence sets ContentWithPopupError after 8s and
     * ProgressWithPopupError 22s later, 30s after the error.
     */
    companion object {
        private val progressDelay = 300.milliseconds
        private val initialErrorDelay = 8.seconds
        private val errorDelay = 22.seconds
    }
}
