/*
 * Publishes a true or false answer, each wrapped in a new Event, through LiveData that outside
 * callers can only observe.
 */
package cz.garrimex.sazkabet.user.pindialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ui.event.Event
import ui.event.asLiveData

class WeakPinDialogViewModel : ViewModel() {

    private val mutableResult = MutableLiveData<Event<Boolean>>()
    val result = mutableResult.asLiveData()

    /**
     * Assigning value directly means this must run on the main thread.
     */
    fun postFalse() {
        mutableResult.value = Event(false)
    }

    fun postTrue() {
        mutableResult.value = Event(true)
    }
}
