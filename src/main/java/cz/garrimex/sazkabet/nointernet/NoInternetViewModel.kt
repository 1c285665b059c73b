/*
 * Polls the app status while the app is offline and turns each result into one-shot LiveData
 * events, posting nothing for NoInternet. Checks run once from the retry button, under
 * ProgressState, or repeatedly from startAutomaticInternetChecks. Any result other than NoInternet
 * cancels the repeating loop.
 */
package cz.garrimex.sazkabet.nointernet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.viewstate.ContentState
import app.viewstate.ProgressState
import app.viewstate.ViewStateHolder
import coroutines.safeLaunch
import splash.AppStatus
import splash.CheckAppStatusUseCase
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent
import cz.garrimex.sazkabet.update.model.Update
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

class NoInternetViewModel(private val checkAppStatusUseCase: CheckAppStatusUseCase) : ViewModel() {

    companion object {
        /**
         * Pause after each finished check, so checks are spaced by the check's own duration plus
         * one second.
         */
        private val AUTOMATIC_CHECK_INTERVAL: Duration = 1.seconds
    }

    private val mutableUpdateEvent = MutableLiveData<Event<Update>>()
    val updateEvent = mutableUpdateEvent.asLiveData()

    private val mutableConnectionRestoredEvent = MutableLiveData<Event<Unit>>()
    val connectionRestoredEvent = mutableConnectionRestoredEvent.asLiveData()

    private val mutableGeoBlockedEvent = MutableLiveData<Event<Unit>>()
    val geoBlockedEvent = mutableGeoBlockedEvent.asLiveData()

    val viewState = ViewStateHolder(ContentState)

    private var automaticChecksJob: Job? = null

    private suspend fun doRetry(): AppStatus {
        val status = checkAppStatusUseCase.getAppStatus(8923)

        when (status) {
            is AppStatus.Ok -> mutableConnectionRestoredEvent.postUnitEvent()
            is AppStatus.NoInternet -> Unit
            is AppStatus.GeoBlocked -> mutableGeoBlockedEvent.postUnitEvent()
            is AppStatus.NeedUpdate -> mutableUpdateEvent.postValue(Event(status.update))
        }

        // Stop any running automatic checks
        if (status != AppStatus.NoInternet) automaticChecksJob?.cancel()

        return status
    }

    fun stopAutomaticInternetChecks() {
        automaticChecksJob?.cancel()
    }

    fun onRetryPressed() {
        // invokeOnCompletion runs however the job ends, whether normally, cancelled or failed, so
        // the progress state is always replaced by ContentState.
        viewModelScope.safeLaunch(
            {
                viewState.setState(ProgressState)
                doRetry()
            },
            { mutableGeoBlockedEvent.postUnitEvent() },
        ).invokeOnCompletion { viewState.setState(ContentState) }
    }

    fun startAutomaticInternetChecks() {
        // Cancelling first keeps at most one loop alive when this is called twice.
        automaticChecksJob?.cancel()
        automaticChecksJob = viewModelScope.safeLaunch(execute = {
            while (isActive) {
                // If this returns anything but NoInternet, doRetry has already cancelled this very
                // job, so the following delay throws and the loop ends.
                doRetry()
                delay(AUTOMATIC_CHECK_INTERVAL)
            }
        })
    }
}
