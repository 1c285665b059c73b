package cz.garrimex.sazkabet.betting.placebet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ui.event.Event

/**
 * The place-bet error screen's two buttons: one closes the screen, the other goes on to
 * PlaceBetErrorNavigation.Destination.
 */
class PlaceBetErrorViewModel : ViewModel() {

    private val back = MutableLiveData<Event<Unit>>()
    val navigateBack: LiveData<Event<Unit>> = back

    private val destination = MutableLiveData<Event<Unit>>()
    val navigateToDestination: LiveData<Event<Unit>> = destination

    fun onCloseClicked() {
        back.value = Event(Unit)
    }

    fun onDestinationClicked() {
        destination.value = Event(Unit)
    }
}
