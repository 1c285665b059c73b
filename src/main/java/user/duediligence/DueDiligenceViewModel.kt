/*
 * Holds the due diligence screen's two one-shot signals, retry and dismiss. Callers trigger them
 * through retry() and dismiss(), which post to private mutable LiveData.
 */
package user.duediligence

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent

class DueDiligenceViewModel : ViewModel() {

    private val dismissEvents = MutableLiveData<Event<Unit>>()
    /**
     * Typed as plain LiveData, so outside code can only observe; posting goes through dismiss().
     */
    val dismissFlow: LiveData<Event<Unit>> = dismissEvents.asLiveData()

    private val retryEvents = MutableLiveData<Event<Unit>>()
    val retryFlow: LiveData<Event<Unit>> = retryEvents.asLiveData()

    fun retry() {
        retryEvents.postUnitEvent()
    }

    fun dismiss() {
        dismissEvents.postUnitEvent()
    }
}
