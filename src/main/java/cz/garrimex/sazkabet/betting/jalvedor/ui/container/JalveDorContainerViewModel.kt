/*
 * Holds the container screen's view state and its one-shot events. The state holder starts in
 * ProgressState and switches between EmptyState and ContentState as the emptiness flow emits. Init
 * starts both the emptiness observation and the tracking-payload fetch in viewModelScope. The
 * other public methods only post events or start the clear, so the screen state changes only
 * through the observed flow.
 */
package cz.garrimex.sazkabet.betting.jalvedor.ui.container

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.betting.jalvedor.JalveDorTrackingPayload
import app.betting.jalvedor.CheckEmptyJalveDorUseCase
import app.betting.jalvedor.ClearJalveDorUseCase
import app.betting.jalvedor.FetchJalveDorTrackingPayloadUseCase
import app.viewstate.ContentState
import app.viewstate.EmptyState
import app.viewstate.ProgressState
import app.viewstate.ViewStateHolder
import coroutines.safeLaunch
import kotlinx.coroutines.launch
import timber.log.Timber
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent

class JalveDorContainerViewModel(
    private val fetchJalveDorTrackingPayloadUseCase: FetchJalveDorTrackingPayloadUseCase,
    private val checkEmptyJalveDorUseCase: CheckEmptyJalveDorUseCase,
    private val deleteJalveDorUseCase: ClearJalveDorUseCase
) : ViewModel() {

    val jalveDorStateHolder = ViewStateHolder(default = ProgressState)

    private val emptyJalveDorTrigger = MutableLiveData<Event<Unit>>()
    val emptyJalveDorEvent = emptyJalveDorTrigger.asLiveData()

    private val trackingPayloadTrigger = MutableLiveData<Event<JalveDorTrackingPayload>>()
    val trackingPayloadEvent = trackingPayloadTrigger.asLiveData()

    private val deleteJalveDorTrigger = MutableLiveData<Event<Unit>>()
    val deleteJalveDorEvent = deleteJalveDorTrigger.asLiveData()

    init {
        // Sets progress explicitly, so the screen shows loading until the first emptiness value
        // arrives.
        jalveDorStateHolder.setState(value = ProgressState)
        checkForEmptyJalveDor()
        trackEmptyJalveDor()
    }

    fun triggerEmptyJalveDorEvent() {
        emptyJalveDorTrigger.postUnitEvent()
    }

    fun triggerDeleteJalveDorEvent() {
        deleteJalveDorTrigger.postUnitEvent()
    }

    fun onDeleteJalveDorConfirmed() {
        viewModelScope.launch {
            // Runs in viewModelScope, so the clear is cancelled if the ViewModel is cleared before
            // it finishes.
            deleteJalveDorUseCase.clearJalveDor()
        }
    }

    private fun checkForEmptyJalveDor() {
        viewModelScope.safeLaunch(
            execute = {
            checkEmptyJalveDorUseCase.observeIsEmpty().collect { isEmpty ->
                jalveDorStateHolder.setState(if (isEmpty) EmptyState else ContentState)
            }
        }, `catch` = { exception ->
            Timber.log(Log.ERROR, exception)
        })
    }

    private fun trackEmptyJalveDor() {
        viewModelScope.launch {
            val payload = fetchJalveDorTrackingPayloadUseCase.fetchTrackingPayload()
            // The payload is published only when there are no outcomes. For example, a payload
            // with 3 outcomes sends no event. It is set with value, which relies on viewModelScope
            // running on the main dispatcher.
            if (payload.numberOfOutcomes == 0) {
                trackingPayloadTrigger.value = Event(payload)
            }
        }
    }
}
