/*
 * View model for a stream player screen. Whenever the user id changes, it loads the stream URL and
 * reports loading and failure through the events store, which RegistrationCallbacks exposes. It
 * also keeps the mute state and turns clicks and orientation changes into one-shot player or
 * fullscreen request events. The orientation path runs in two steps: a background collector waits
 * for the first landscape angle and sets fullscreenAllowed, and only after that can a return to
 * portrait post the single request to leave fullscreen.
 */
package cz.garrimex.sazkabet.velderio.events.detail.media.stream

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import bj.normalize
import cj.Done
import cj.Failure
import cj.RegistrationCallbacks
import cj.RegistrationEvent
import cj.RegistrationStore
import cz.garrimex.sazkabet.velderio.events.detail.media.MediaDataSource
import cz.garrimex.sazkabet.velderio.events.detail.model.Stream
import e00.HttpException
import fi.safeLaunch
import ki.DispatchersProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent
import java.util.concurrent.atomic.AtomicBoolean
import zr.UserRepository

class StreamViewModel(
    private val mediaDataSource: MediaDataSource,
    private val userRepository: UserRepository,
    private val dispatchersProvider: DispatchersProvider,
    savedStateHandle: SavedStateHandle
) : ViewModel(), RegistrationCallbacks {

    /**
     * Starts in Loading, and the loading and error states below are read from this store, so each
     * dispatch in fetchStreamUrl updates both.
     */
    val events = RegistrationStore(RegistrationEvent.Loading)

    private val args = StreamArgs.from(savedStateHandle)
    private val config = args.config
    private val stream = args.stream

    private val streamUrl: MutableLiveData<String> = MutableLiveData()
    val streamUrlData: LiveData<String> = streamUrl.asLiveData()

    val fullscreen = liveData { emit(config.isFullscreen) }

    private val loading = events.loading()

    private val error = events.error()

    private val isPortraitMode = MutableStateFlow(false)

    val shouldShowError = error.map { it.isNotUnauthorized() }

    private val muted = MutableStateFlow(config.isMuted)
    val mutedData = muted.asLiveData()

    private val playerRequest = MutableLiveData<Event<Pair<Stream, StreamConfig>>>()
    val playerRequestData = playerRequest.asLiveData()

    private val fullscreenRequest = MutableLiveData<Event<Unit>>()
    val fullscreenRequestData = fullscreenRequest.asLiveData()

    private val orientationAngle = MutableStateFlow(0)

    /**
     * Never reset, so this view model posts the portrait-triggered fullscreen request at most
     * once.
     */
    private val fullscreenRequestSent = AtomicBoolean(false)

    private var fullscreenAllowed = false

    init {
        observeUserChanges()
        setupOrientationCheck()
    }

    override fun loadingState() = loading

    override fun errorState() = error

    override fun retry() {
        fetchStreamUrl()
    }

    /**
     * Inside fullscreen, a click only posts a request event. Otherwise it asks for a fullscreen
     * player that keeps the current mute value. Clearing isPortraitMode first means a following
     * onPortraitChanged(false) does not emit a second player request.
     */
    fun onFullscreenClicked() {
        if (config.isFullscreen) {
            fullscreenRequest.postUnitEvent()
        } else {
            isPortraitMode.value = false
            val requestConfig = StreamConfig(
                isFullscreen = true,
                isMuted = muted.value
            )
            playerRequest.value = Event(stream to requestConfig)
        }
    }

    fun setMuted(isMuted: Boolean) {
        muted.value = isMuted
    }

    fun toggleMuted() {
        muted.value = !muted.value
    }

    fun onOrientationChanged(angle: Int) {
        orientationAngle.value = angle
        // Once the device has been in landscape, turning back to portrait requests leaving fullscreen (only once)
        if (!angle.isLandscape() && config.isFullscreen && fullscreenAllowed) {
            // compareAndSet flips the flag only on its first success, so repeated portrait angles
            // after that post nothing.
            if (fullscreenRequestSent.compareAndSet(false, true)) {
                fullscreenRequest.postUnitEvent()
            }
        }
    }

    /**
     * Only a change from portrait true to false emits a request. For example, true then false
     * emits one, and false then false emits none.
     */
    fun onPortraitChanged(isPortrait: Boolean) {
        if (isPortraitMode.value && !isPortrait) {
            emitPlayerRequest()
        }
        isPortraitMode.value = isPortrait
    }

    /**
     * Dispatches Loading first, then cancels any earlier fetch, so retry and user changes do not
     * leave two fetches running together.
     */
    private fun fetchStreamUrl() {
        events.dispatch(RegistrationEvent.Loading)
        fetchJob?.cancel()
        fetchJob = safeLaunch(
            viewModelScope,
            block = {
                streamUrl.value = mediaDataSource.loadStreamUrl(stream.eventId)
                events.dispatch(Done)
            },
            onError = {
                events.dispatch(Failure(it))
            }
        )
    }

    // Normalized rotations 1 and 3 are the landscape ones
    private fun Int.isLandscape(): Boolean =
        normalize().let { it == 1 || it == 3 }

    /**
     * A null error gives false, and so does an HTTP 401. Any other error, such as HTTP 500 or an
     * IOException, gives true.
     */
    private fun Throwable?.isNotUnauthorized(): Boolean =
        this != null && (this !is HttpException || code() != 401)

    /**
     * distinctUntilChangedBy lets the first user trigger the initial load and later users refetch
     * only when userId differs.
     */
    private fun observeUserChanges() {
        viewModelScope.launch {
            userRepository.userChanges()
                .distinctUntilChangedBy { it.userId }
                .collect { fetchStreamUrl() }
        }
    }

    private var fetchJob: Job? = null

    /**
     * Does nothing when the config is already fullscreen.
     */
    private fun emitPlayerRequest() {
        if (!config.isFullscreen) {
            val requestConfig = StreamConfig(
                isFullscreen = true,
                isMuted = muted.value
            )
            playerRequest.value = Event(stream to requestConfig)
        }
    }

    /**
     * orientationAngle starts at 0. After the first landscape angle, the collector sets the flag
     * and cancels its own coroutine, so fullscreenAllowed only ever changes from false to true.
     */
    private fun setupOrientationCheck() {
        viewModelScope.launch(dispatchersProvider.io) {
            orientationAngle.collect {
                if (it.isLandscape()) {
                    fullscreenAllowed = true
                    cancel()
                }
            }
        }
    }

}
