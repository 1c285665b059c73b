/*
 * Reads the maintenance message from the navigation arguments and exposes its text in two forms:
 * as plain LiveData for display, and as a one-shot Event for tracking.
 */
package cz.garrimex.sazkabet.maintenance.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import ui.event.Event

class HardMaintenanceViewModel(savedStateHandle: SavedStateHandle) : ViewModel(){
    private val args = HardMaintenanceArgs.fromSavedStateHandle(savedStateHandle)

    val message = liveData { emit(args.message.text) }

    val eventTrackMaintenance = liveData { emit(Event(args.message.text)) }

}
