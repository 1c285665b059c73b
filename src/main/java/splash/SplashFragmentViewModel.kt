/*
 * Drives a splash screen: construction starts a fixed navigation timeout, an app status check, a
 * check for whether to show a warning, and a remote config refresh, all in viewModelScope. Results
 * reach the screen as one-shot LiveData events, while warning visibility and the animation flag
 * are combined into animationsState. Once the status arrives, each change of the animation flag
 * cancels the timeout and posts the event matching the status. If the timeout fires first it posts
 * navigation itself, and a failure in the status path also navigates.
 */
package splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.seltemex.FetchSelteMexUseCase
import app.remoteconfig.RemoteConfig
import coroutines.safeLaunch
import cz.garrimex.sazkabet.update.model.Update
import flow.stateInWhileSubscribed
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent
import kotlin.time.Duration.Companion.seconds

class SplashFragmentViewModel(
    private val checkAppStatusUseCase: CheckAppStatusUseCase,
    private val fetchDisplaySelteMex: FetchSelteMexUseCase,
    private val remoteConfig: RemoteConfig
) : ViewModel() {

    // Events
    private val _navigateNext = MutableLiveData<Event<Unit>>()
    val navigateNextEvent: LiveData<Event<Unit>> = _navigateNext.asLiveData()

    private val _updateEvent = MutableLiveData<Event<Update>>()
    val updateEvent: LiveData<Event<Update>> = _updateEvent.asLiveData()

    private val _maintenanceEvent = MutableLiveData<Event<Unit>>()
    val maintenanceEvent: LiveData<Event<Unit>> = _maintenanceEvent.asLiveData()

    private val _error = MutableLiveData<Event<Unit>>()
    val errorEvent: LiveData<Event<Unit>> = _error.asLiveData()

    private val _selteMex = MutableLiveData<Event<Unit>>()
    val selteMexEvent: LiveData<Event<Unit>> = _selteMex.asLiveData()

    private val _animationEnd = MutableLiveData<Event<Unit>>()
    val animationEndEvent: LiveData<Event<Unit>> = _animationEnd.asLiveData()

    private val visibility = MutableStateFlow(SelteMex.UNKNOWN)
    private val animationFinished = MutableStateFlow(false)

    /**
     * Emits a new AnimationsState whenever either source flow changes, starting from UNKNOWN and
     * false.
     */
    val animationsState =
        stateInWhileSubscribed(
            combine(visibility, animationFinished) { selteMex, lottieFinished ->
                AnimationsState(selteMex, lottieFinished)
            },
            initialValue = AnimationsState(SelteMex.UNKNOWN, false)
        )

    private var screenTimeoutJob: Job? = null
    private var appStatusJob: Job? = null

    /**
     * The timeout is started first, so its clock runs from construction.
     */
    init {
        startScreenTimeout()
        checkSelteMex()
        fetchAndActivateRemoteConfig()
    }

    /**
     * Hides the warning at once, even if the warning delay in checkSelteMex has not yet elapsed.
     */
    fun onAnimationEnded() {
        _animationEnd.postUnitEvent()
        // Hide the legal warning once the animation has ended
        visibility.value = SelteMex.HIDDEN
    }

    /**
     * When the warning is shown, visibility goes UNKNOWN, then VISIBLE, then HIDDEN after the
     * warning delay, unless onAnimationEnded hides it sooner.
     */
    private fun checkSelteMex() =
        viewModelScope.safeLaunch(execute = {
            val shouldDisplaySelteMex = fetchDisplaySelteMex.fetch()
            visibility.value =
                if (shouldDisplaySelteMex) SelteMex.VISIBLE else SelteMex.HIDDEN

            if (shouldDisplaySelteMex) {
                _selteMex.postUnitEvent()
                delay(LEGAL_WARNING_DELAY)
                visibility.value = SelteMex.HIDDEN
            }
        })

    private fun fetchAndActivateRemoteConfig() =
        viewModelScope.safeLaunch(execute = {
            remoteConfig.fetchAndActivate()
        })

    private fun startScreenTimeout() {
        // async starts right away, so the status request runs alongside the timeout.
        val appStatusAsync = viewModelScope.async {
            checkAppStatusUseCase.getAppStatus(8923)
        }
        // Navigates after the timeout whatever the status is.
        screenTimeoutJob = viewModelScope.launch {
            delay(SCREEN_TIMEOUT)
            _navigateNext.postUnitEvent()
            appStatusJob?.cancel()
        }
        // Any throw from await or from the collection falls to catch, which navigates forward.
        viewModelScope.safeLaunch(
            execute = {
                val appStatus = appStatusAsync.await()
                animationsState.map { it.lottieFinished }.distinctUntilChanged().collect { lottieFinished ->
                    if (screenTimeoutJob?.let { it.isCompleted && !it.isCancelled } == true) return@collect
                    screenTimeoutJob?.cancel()
                    // Non-Ok statuses post on the first collected value; with Ok and the flag
                    // still false, the timeout is cancelled but navigation waits for the true
                    // emission.
                    when (appStatus) {
                        is AppStatus.GeoBlocked -> _error.postUnitEvent()
                        is AppStatus.NoInternet -> _maintenanceEvent.postUnitEvent()
                        is AppStatus.NeedUpdate -> {
                            _updateEvent.value = Event(appStatus.update)
                        }

                        is AppStatus.Ok -> {
                            if (lottieFinished) {
                                _navigateNext.postUnitEvent()
                            }
                        }
                    }
                }
            },
            `catch` = { _: Throwable ->
                _navigateNext.postUnitEvent()
            }
        )
    }

    /**
     * Flipping the flag after the delay is what lets an Ok status navigate.
     */
    fun onLottieAnimationStarted() {
        viewModelScope.launch {
            delay(ANIMATION_DURATION)
            animationFinished.value = true
        }
    }

    /**
     * With these values, the animation flag turns true 1.5 seconds after start, well before the
     * 6-second timeout.
     */
    companion object {
        private val ANIMATION_DURATION = 1.5.seconds
        private val LEGAL_WARNING_DELAY = 4.seconds
        private val SCREEN_TIMEOUT = 6.seconds
    }
}
