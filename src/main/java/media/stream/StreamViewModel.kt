/*
 * Drives a stream player screen. It fetches the stream URL each time the user's playerId changes
 * and folds the URL, controls visibility, play, mute, fullscreen and error flows into one
 * VideoState. One-shot LiveData events ask the screen to enter or leave fullscreen, go back or
 * refresh. Orientation readings set landscapeDetected, which later lets a return to a
 * non-landscape angle leave fullscreen once. Controls hide after a fixed delay, and each
 * showControls call restarts that delay.
 */
package media.stream

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coroutines.safeLaunch
import cz.garrimex.sazkabet.velderio.events.detail.media.stream.StreamConfig
import cz.garrimex.sazkabet.velderio.events.detail.model.Stream
import app.settings.DispatcherSet
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent
import flow.combine
import flow.stateInWhileSubscribed
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import app.media.MediaDataSource
import retrofit2.HttpException
import app.view.quadrantOf
import app.user3.UserRepository

class StreamViewModel(
    private val mediaDataSource: MediaDataSource,
    private val userRepository: UserRepository,
    private val dispatchersProvider: DispatcherSet,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Stream and config come from the saved arguments and stay fixed for this ViewModel, so
     * streamConfig.isFullscreen tells whether this instance is the fullscreen screen.
     */
    private val streamArgs = StreamFragmentArgs.fromSavedStateHandle(savedStateHandle)
    private val streamConfig = streamArgs.streamConfig
    private val stream = streamArgs.stream

    /**
     * Stays null until the first fetch succeeds, and uiState shows Progress until then.
     */
    private val streamUrl = MutableStateFlow<String?>(null)
    private val isPlaying = MutableStateFlow(true)
    private val isFullscreen = MutableStateFlow(streamConfig.isFullscreen)
    private val isMuted = MutableStateFlow(streamConfig.isMuted)
    private val error = MutableStateFlow<Throwable?>(null)
    private val controlsVisible = MutableStateFlow(false)

    /**
     * These jobs are kept so that a new fetch or showControls call can cancel the previous one.
     */
    private var fetchStreamJob: Job? = null
    private var controlsHideJob: Job? = null

    // A flag to remember if we've detected a landscape orientation during the session.
    @Volatile
    private var landscapeDetected = false

    /**
     * The order of the when branches sets priority. A 401 HttpException gives UnauthorizedUser and
     * any other error gives FetchError, even when an older url is still held. With no error a url
     * gives Content, and otherwise the state is Progress.
     */
    val uiState = stateInWhileSubscribed(
        combine(
            streamUrl, controlsVisible, isPlaying, isFullscreen, isMuted, error
        ) { url, controlsVisible, playing, fullscreen, mute, error ->
            when {
                error is HttpException && error.code() == 401 -> VideoState.UnauthorizedUser
                error != null -> VideoState.FetchError
                url != null -> VideoState.Content(
                    url = url,
                    controlsVisible = controlsVisible,
                    isPlaying = playing,
                    isMuted = mute,
                    isFullscreen = fullscreen
                )
                else -> VideoState.Progress
            }
        },
        VideoState.Progress,
    )

    /**
     * The pair carries a new config with fullscreen true and the current mute flag, so the
     * fullscreen screen starts with the same mute state.
     */
    private val fullscreenLiveData = MutableLiveData<Event<Pair<Stream, StreamConfig>>>()
    val fullscreenEvents: LiveData<Event<Pair<Stream, StreamConfig>>> = fullscreenLiveData.asLiveData()

    private val exitFullscreenLiveData = MutableLiveData<Event<Unit>>()
    val exitFullscreenEvents: LiveData<Event<Unit>> = exitFullscreenLiveData.asLiveData()

    private val refreshLiveData = MutableLiveData<Event<Unit>>()
    val refreshEvents: LiveData<Event<Unit>> = refreshLiveData.asLiveData()

    private val backLiveData = MutableLiveData<Event<Unit>>()
    val backEvents: LiveData<Event<Unit>> = backLiveData.asLiveData()

    private val isPortrait = MutableStateFlow(false)
    private val orientationAngle = MutableStateFlow(0)

    /**
     * distinctUntilChangedBy always passes the first user value, so the first user emission starts
     * the initial stream fetch.
     */
    init {
        observeUserChanges()
        setupOrientationCheck()
    }

    // Ensures that leaving fullscreen because of a rotation is requested only once.
    private val orientationChangeRequested = AtomicBoolean(false)

    /**
     * Exit is requested only in a fullscreen instance, only after some landscape angle has been
     * seen, and only on a later non-landscape angle.
     */
    fun onOrientationChanged(angle: Int) {
        orientationAngle.value = angle
        val isLandscape = angle.isLandscape()
        if (isLandscape) landscapeDetected = true

        // If we are in fullscreen, and the new orientation is NOT landscape,
        // but we have previously detected landscape mode, then exit fullscreen.
        if (!isLandscape && streamConfig.isFullscreen && landscapeDetected) {
            if (orientationChangeRequested.compareAndSet(false, true)) {
                exitFullscreenLiveData.postUnitEvent()
            }
        }
    }

    fun togglePlayPause() {
        isPlaying.value = !isPlaying.value
        showControls()
    }

    fun setMuted(isMuted: Boolean) {
        this.isMuted.value = isMuted
    }

    fun toggleMute() {
        isMuted.value = !isMuted.value
        showControls()
    }

    fun onFullscreenButtonClick() {
        if (streamConfig.isFullscreen) {
            exitFullscreenLiveData.postUnitEvent()
        } else {
            // Resetting this stops a following onPortraitChanged(false) from posting a second
            // fullscreen request.
            isPortrait.value = false
            val streamConfig = StreamConfig(isFullscreen = true, isMuted = isMuted.value)
            fullscreenLiveData.postValue(Event(stream to streamConfig))
        }
    }

    fun onBackClick() {
        backLiveData.postUnitEvent()
    }

    fun onRetryClick() {
        refreshLiveData.postUnitEvent()
    }

    /**
     * Only a change from portrait to non-portrait enters fullscreen. Repeated false calls, or
     * false at the start, do nothing.
     */
    fun onPortraitChanged(isNewPortrait: Boolean) {
        if (isPortrait.value && !isNewPortrait) {
            enterFullscreen()
        }
        isPortrait.value = isNewPortrait
    }

    fun reloadStream() {
        fetchStreamUrl()
    }

    /**
     * An angle counts as landscape only when quadrantOf returns 1 or 3.
     */
    private fun Int.isLandscape(): Boolean = quadrantOf() in listOf(1, 3)

    /**
     * A fullscreen instance never asks for another fullscreen screen.
     */
    private fun enterFullscreen() {
        if (!streamConfig.isFullscreen) {
            val streamConfig = StreamConfig(isFullscreen = true, isMuted = isMuted.value)
            fullscreenLiveData.postValue(Event(stream to streamConfig))
        }
    }

    /**
     * Cancelling first keeps a slower, older request from overwriting a newer URL. Clearing the
     * error moves uiState back to Content with the old URL, or to Progress, while the fetch runs.
     */
    private fun fetchStreamUrl() {
        fetchStreamJob?.cancel()
        error.value = null

        fetchStreamJob = viewModelScope.safeLaunch(
            execute = { streamUrl.value = mediaDataSource.fetchStreamUrl(stream.eventId) },
            catch = { error.value = it },
        )
    }

    /**
     * Each call restarts the timer, so the controls hide controlsHideDelay after the last
     * interaction.
     */
    fun showControls() {
        controlsHideJob?.cancel()
        controlsVisible.value = true

        controlsHideJob = viewModelScope.launch {
            delay(controlsHideDelay)
            controlsVisible.value = false
        }
    }

    /**
     * A refetch happens only when playerId changes, not on other user updates.
     */
    private fun observeUserChanges() {
        viewModelScope.launch {
            userRepository.observeUser()
                .distinctUntilChangedBy { it.playerId }
                .collect { fetchStreamUrl() }
        }
    }

    private fun setupOrientationCheck() {
        // Watches the angle until the first landscape reading, then stops.
        viewModelScope.launch(
            dispatchersProvider.defaultDispatcher,
        ) {
            // The StateFlow gives its current value first, and it never completes, so the explicit
            // cancel is what ends this collector.
            orientationAngle.collect { angle ->
                if (angle.isLandscape()) {
                    landscapeDetected = true
                    this.cancel()
                }
            }
        }
    }
}
