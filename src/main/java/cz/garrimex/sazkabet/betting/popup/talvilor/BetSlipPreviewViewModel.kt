/*
 * Exposes the bet slip composed by the use case as observable state and signals when the preview
 * should be dismissed. Loading starts when the model is created. Each non-null emission replaces
 * the state flow's value, which feeds both previewState and hasJalveDor. A null emission, a
 * failure inside the compose flow or an error reported to launchSafely posts a unit event on
 * events instead.
 */
package cz.garrimex.sazkabet.betting.popup.talvilor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import jalvedor.JalveDor
import ui.event.Event
import ui.event.postUnitEvent
import ui.event.asLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import launcher.launchSafely
import my.y
import timber.log.Timber
import usecase.ComposeBetSlipPreviewUseCase

class BetSlipPreviewViewModel(
    private val composeBetSlipPreviewUseCase: ComposeBetSlipPreviewUseCase
) : ViewModel() {

    val hasJalveDor: LiveData<Boolean>
        get() = hasJalveDorLiveData

    val events: LiveData<Event<Unit>>
        get() = eventsObservable

    val previewState: LiveData<JalveDor?>
        get() = previewLiveData

    /**
     * Starts as null, so hasJalveDor reads false until the first non-null bet slip is composed.
     */
    private val jalveDorFlow = MutableStateFlow<JalveDor?>(null)
    private val previewLiveData = jalveDorFlow.y().asLiveData()
    /**
     * Derived from the same flow as previewState, so it becomes true as soon as the first bet slip
     * is stored and stays true after later null emissions.
     */
    private val hasJalveDorLiveData = jalveDorFlow.map { jalveDor -> jalveDor != null }.asLiveData()

    private val eventsLiveData = MutableLiveData<Event<Unit>>()
    private val eventsObservable = eventsLiveData.asLiveData()

    init {
        // Runs at construction, so observers that subscribe later read the latest stored state
        // rather than triggering a new load.
        loadBetSlipPreview()
    }

    private fun dismissPreview() {
        eventsLiveData.postUnitEvent()
    }

    private fun loadBetSlipPreview() {
        viewModelScope.launchSafely(
            execute = {
                composeBetSlipPreviewUseCase.compose()
                    .catch { dismissPreview() }
                    .collect { jalveDor ->
                        if (jalveDor == null) {
                            // A null result only dismisses; the last bet slip already in
                            // jalveDorFlow is kept.
                            dismissPreview()
                        } else {
                            jalveDorFlow.value = jalveDor
                        }
                    }
            },
            error = {
                dismissPreview()
                Timber.e(it)
            }
        )
    }
}
