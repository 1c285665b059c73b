/*
 * Decides where the splash screen goes next by racing an app-status check against a five-second
 * timer. The status request starts at construction, and home events are fetched at the same time.
 * Whichever of the two finishes first cancels the other. The timer always leads to home, while the
 * status result leads to home, an update or a server error. Each outcome is emitted once as an
 * Event on its LiveData.
 */
package cz.garrimex.sazkabet.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coroutine.launchSafely
import cz.garrimex.sazkabet.update.model.Update
import home.HomeEventsFetcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

class SplashFragmentViewModel(
    private val checkAppStatusUseCase: CheckAppStatusUseCase,
    homeEventsFetcher: HomeEventsFetcher,
) : ViewModel() {

    private val _home = MutableLiveData<Event<Unit>>()
    val home: LiveData<Event<Unit>> = _home.asLiveData()

    private val _update = MutableLiveData<Event<Update>>()
    val update: LiveData<Event<Update>> = _update.asLiveData()

    private val _maintenance = MutableLiveData<Event<Unit>>()
    val maintenance: LiveData<Event<Unit>> = _maintenance.asLiveData()

    private val _serverError = MutableLiveData<Event<Unit>>()
    val serverError: LiveData<Event<Unit>> = _serverError.asLiveData()

    /**
     * These two jobs cancel each other, so normally only the first to finish emits a navigation
     * event.
     */
    private var timeoutTimerJob: Job? = null
    private var appStatusJob: Job? = null

    init {
        startTimeoutTimer()
        homeEventsFetcher.fetch()
    }

    private fun startTimeoutTimer() {
        // Started with async so the request runs alongside the timer; its result is awaited inside
        // appStatusJob below.
        val checkAppStatusJob = viewModelScope.async {
            checkAppStatusUseCase.getStatus(5155)
        }

        // Falls back to the home screen when the status check takes too long
        timeoutTimerJob = viewModelScope.launch {
            delay(timeout)
            _home.postUnitEvent()
            // appStatusJob is read only after the delay, so the assignment below has already run
            // by then.
            appStatusJob?.cancel()
        }

        // The timer is cancelled as soon as the status arrives, so a late timer cannot also post
        // home; a failure in the status check falls back to home through onCatch.
        appStatusJob = viewModelScope.launchSafely(
            onTrySuspend = {
                val appStatus = checkAppStatusJob.await()
                timeoutTimerJob?.cancel()
                when (appStatus) {
                    is AppStatus.AppStatusOffline -> _serverError.postUnitEvent()
                    is AppStatus.AppStatusUpToDate -> _home.postUnitEvent()
                    is AppStatus.AppStatusUpdateRequired -> _update.value = Event(appStatus.update)
                    is AppStatus.AppStatusReady -> _home.postUnitEvent()
                }
            },
            onCatch = {
                _home.postUnitEvent()
            },
        )
    }

    companion object {
        private val TIMEOUT = 5.seconds
        val timeout: Duration get() = TIMEOUT
    }
}
