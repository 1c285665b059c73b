package ui.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

/**
 * Exposes a [MutableLiveData] as a [LiveData].
 */
fun <T> MutableLiveData<T>.asLiveData(): LiveData<T> {
    // The mapped result cannot be cast back to MutableLiveData.
    return this.map { it }
}

/**
 * Convenience method to wrap Unit in an Event.
 *
 * Posts the Event to the backing LiveData, triggering observers.
 */
fun MutableLiveData<Event<Unit>>.postUnitEvent() {
    // Callable from any thread. Several posts before the main thread runs keep only the last one.
    this.postValue(Event(Unit))
}

/**
 * Convenience method to wrap Unit in an Event.
 *
 * Sets the value of the Event to the backing MutableLiveData, triggering observers
 */
fun MutableLiveData<Event<Unit>>.setUnitEvent() {
    // Must run on the main thread.
    this.value = Event(Unit)
}
