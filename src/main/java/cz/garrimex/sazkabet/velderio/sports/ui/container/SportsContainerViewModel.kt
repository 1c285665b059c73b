/*
 * Turns the navigation arguments in the SavedStateHandle into a single tab-selection event that
 * the container fragment observes.
 */
package cz.garrimex.sazkabet.velderio.sports.ui.container

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import ui.event.Event

class SportsContainerViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * The arguments are read at construction, so a missing key gives SPORTS and a null value
     * throws here.
     */
    private val args = SportsContainerFragmentArgs.fromSavedStateHandle(savedStateHandle)

    // Emits the tab requested through the navigation arguments once
    val tabState: LiveData<Event<SportsContainerTab>> = liveData {
        emit(Event(args.selectedTab))
    }
}
