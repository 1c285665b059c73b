package app.events

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * The queue of navigation events waiting to be shown, kept in memory for the app's lifetime.
 * An event equal to one already queued is not queued twice.
 */
class NavEventsStorage {

    private val storedEvents = MutableStateFlow<List<NavigationEvent>>(emptyList())

    val events: StateFlow<List<NavigationEvent>> = storedEvents

    fun insertNavEvent(event: NavigationEvent) {
        storedEvents.update { events -> if (event in events) events else events + event }
    }

    fun deleteNavEvent(event: NavigationEvent) {
        storedEvents.update { events -> events - event }
    }
}
