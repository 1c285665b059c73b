/*
 * Backs the soft-maintenance dialog. The maintenance entry comes from the navigation arguments,
 * and its text is exposed for display. Closing waits until the repository has acknowledged the
 * entry's id. The fragment observes closeEvent and pops itself when it fires.
 */
package cz.garrimex.sazkabet.maintenance.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import maintenance.MaintenanceRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent

class SoftMaintenanceViewModel(
    private val repo: MaintenanceRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val args = SoftMaintenanceArgs.fromSavedStateHandle(savedStateHandle)
    val maintenance = args.maintenance

    val softInfoText = liveData { emit(maintenance.text) }

    /**
     * This mutable source stays private, so observers receive only the read-only closeEvent.
     */
    private val closeEventSource = MutableLiveData<Event<Unit>>()
    val closeEvent = closeEventSource.asLiveData()

    /**
     * Close fires only after acknowledge returns; if it throws, the error is dropped and the sheet
     * stays open.
     */
    fun onSoftMessageClosed() {
        viewModelScope.launch {
            try {
                repo.acknowledge(maintenance.id)
                closeEventSource.postUnitEvent()
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the generic catch below does not swallow it, for
                // example when the view model is cleared.
                throw e
            } catch (e: Exception) {
                // Sheet stays open.
            }
        }
    }
}
