/*
 * Holds two one-shot Unit events, back and link, that the restrictions fragment observes; each
 * fire method posts a new event to its LiveData.
 */
package cz.garrimex.sazkabet.user.restrictions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ui.event.Event
import ui.event.postUnitEvent

class RestrictionsViewModel : ViewModel() {
    val backEvent = MutableLiveData<Event<Unit>>()
    val linkEvent = MutableLiveData<Event<Unit>>()

    fun fireBackEvent() = backEvent.postUnitEvent()

    fun fireLinkEvent() = linkEvent.postUnitEvent()
}
