/*
 * Reads eventId from the saved arguments and publishes it once as a message Event during
 * construction. Errors arrive later through postError. Both streams are exposed only as read-only
 * LiveData.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import ui.event.Event
import ui.event.asLiveData

class MessageViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val eventId = MessageViewModelArgs.fromSavedStateHandle(savedStateHandle).eventId

    private val mutableMessages = MutableLiveData<Event<String>>()

    val messages: LiveData<Event<String>> = mutableMessages.asLiveData()

    private val mutableErrors = MutableLiveData<Event<Throwable>>()
    val errors: LiveData<Event<Throwable>> = mutableErrors.asLiveData()

    init {
        // Setting value directly requires the main thread, while postError uses postValue and can
        // be called from any thread.
        mutableMessages.value = Event(eventId)
    }

    fun postError(throwable: Throwable) {
        mutableErrors.postValue(Event(throwable))
    }
}
