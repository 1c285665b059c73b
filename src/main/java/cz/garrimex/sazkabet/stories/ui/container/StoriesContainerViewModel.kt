/*
 * Drives story playback for the container fragment. It holds the stories, the selected index with
 * its scroll duration, and the current story's progress as flows exposed as LiveData. A periodic
 * tick adds a fixed step to progress while the paused flag is true. Full progress advances to the
 * next story, or emits the close event on the last one. pause and resume only flip that flag.
 */
package cz.garrimex.sazkabet.stories.ui.container

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import coroutines.invokePeriodically
import cz.garrimex.sazkabet.stories.model.StoryDetail
import app.settings.DispatcherSet
import ui.event.Event
import ui.event.setUnitEvent
import ui.event.asLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

public class StoriesContainerViewModel @Inject constructor(
    dispatchersProvider: DispatcherSet,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Arguments are read once, so a missing or null argument fails when the view model is created.
     */
    private val args = StoriesContainerFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private val storiesState: MutableStateFlow<List<StoryDetail>> = MutableStateFlow(args.stories.toList())
    public val stories: LiveData<List<StoryDetail>> = storiesState.asLiveData()

    private val selectionState: MutableStateFlow<SelectIndexPayload> = MutableStateFlow(SelectIndexPayload(args.selectedIndex, Duration.ZERO))
    /**
     * Emits only when the index changes, so a payload that differs only in duration does not
     * scroll the pager again.
     */
    public val selectionFlow: LiveData<SelectIndexPayload> = selectionState.distinctUntilChangedBy { it.index }.asLiveData()

    private val progressState: MutableStateFlow<Float> = MutableStateFlow(0.0f)
    public val progressFlow: LiveData<Float> = progressState.asLiveData()

    private val navigationEventsSource: MutableLiveData<Event<Unit>> = MutableLiveData()
    public val navigationEvents: LiveData<Event<Unit>> = navigationEventsSource.asLiveData()

    /**
     * Starts true, which lets the ticks run from creation; pause clears it and resume sets it.
     */
    private val paused: AtomicBoolean = AtomicBoolean(true)

    init {
        // Fills the progress of the current story on every tick and moves on once it is full.
        viewModelScope.invokePeriodically(RESOLUTION, dispatchersProvider.defaultDispatcher) {
            if (paused.get()) {
                // Each tick adds 10/5000 = 0.002, so a story fills in 500 ticks, about 5 seconds.
                progressState.update { it + PROGRESS_STEP }
                // On the last story this emits the close event instead of advancing, on the main
                // thread that the event's LiveData needs.
                if (progressState.value >= 1f) withContext(dispatchersProvider.main) { nextStory() }
            }
        }
    }

    public fun selectIndex(index: Int) {
        // A repeated index, such as the one a page reports after the scroll this class requested,
        // leaves progress untouched.
        if (selectionState.value.index != index) {
            progressState.value = 0f
            // Zero duration, because the pager is already on this page.
            selectionState.value = SelectIndexPayload(index, Duration.ZERO)
        }
    }

    public fun previousStory() {
        progressState.value = 0f

        selectionState.value = SelectIndexPayload(
            index = maxOf(selectionState.value.index.dec(), 0),
            durationToChange = TRANSITION_DURATION,
        )

        resume()
    }

    public fun nextStory() {
        // With an empty list lastIndex is -1, so the close event fires immediately.
        if (selectionState.value.index < storiesState.value.lastIndex) {
            selectionState.value = SelectIndexPayload(
                index = minOf(selectionState.value.index.inc(), storiesState.value.lastIndex),
                durationToChange = TRANSITION_DURATION,
            )
            progressState.value = 0f
            resume()
        } else {
            // Stopping the ticks keeps progress at full from emitting the close event again on
            // every tick.
            pause()
            navigationEventsSource.setUnitEvent()
        }
    }

    public fun pause() {
        paused.set(false)
    }

    public fun resume() {
        paused.set(true)
    }

    public data class SelectIndexPayload(
        public val index: Int,
        public val durationToChange: Duration,
    )

    private companion object {
        private val RESOLUTION = 10.milliseconds
        private val STORY_DURATION = 5.seconds
        private val TRANSITION_DURATION = 500.milliseconds
        /**
         * Progress gained per tick: 10 ms / 5000 ms = 0.002.
         */
        private val PROGRESS_STEP = RESOLUTION.inWholeMilliseconds.toFloat() / STORY_DURATION.inWholeMilliseconds
    }
}
