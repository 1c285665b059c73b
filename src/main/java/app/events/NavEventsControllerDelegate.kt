/*
 * Sorts stored navigation events by priority and emits them one at a time through LiveData. An
 * event is held back while the current destination is in its disabled list. Destination ids arrive
 * through onDestinationChanged into a state flow, and start must run first so the combined flow of
 * events and state is collected in its scope. Dispatching can switch the state to Idle, Hidden or
 * Closed. Idle and Hidden then block later ids until onCurrentDestinationChanged resets the state.
 * Each dispatched event is deleted from storage, and a two-second pause follows.
 */
package app.events

import androidx.lifecycle.MutableLiveData
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import ui.event.Event

class NavEventsControllerDelegate(
    private val navEventsStorage: NavEventsStorage,
) : NavEventsController {

    /**
     * Assigned only in start; startEventsCheck throws if it runs before that assignment.
     */
    private lateinit var scope: CoroutineScope
    private val navEvents = MutableLiveData<Event<NavigationEvent>>()
    /**
     * The sort is ascending and stable, so the lowest priority value comes first and equal
     * priorities keep storage order.
     */
    private val storedEvents = navEventsStorage.events.map { events ->
        events.sortedWith(compareBy(NavigationEvent::priority))
    }

    /**
     * Stays null until the first destination arrives; because state drops nulls, the combine waits
     * for a real destination.
     */
    private val currentState = MutableStateFlow<EventDestination?>(null)
    private val state = currentState.filterNotNull()

    private fun startEventsCheck() {
        // Picks the first stored event allowed in the current destination,
        // dispatches it and waits before the next one.
        val changeSignal = storedEvents.combine(
            state.distinctUntilChanged()
        ) { events, state ->
            events.firstOrNull { event ->
                state !in event.disabledDestinations
            }
        }.distinctUntilChanged()
            .filterNotNull()
            .map { event ->
                dispatchEvent(event)
                // Because map suspends here, the collector accepts no new candidate for two
                // seconds, which spaces out consecutive dispatches.
                delay(EVENT_DELAY)
            }

        changeSignal.launchIn(scope)
    }

    override fun start(scope: CoroutineScope) {
        this.scope = scope
        startEventsCheck()
    }

    override fun getNavEvents(): MutableLiveData<Event<NavigationEvent>> {
        return navEvents
    }

    override fun onDestinationChanged(destination: Int) {
        // While the state is Idle or Hidden, incoming ids are dropped so the blocking state
        // persists; a Closed or null state is simply replaced.
        when (currentState.value) {
            is EventDestination.Idle,
            EventDestination.Hidden -> return
            else -> {
                currentState.value = EventDestination.Destination(destination)
            }
        }
    }

    override fun onCurrentDestinationChanged(currentDestination: Int?) {
        // Clearing the state first lifts any Idle or Hidden block, so the following id is
        // accepted; a null id leaves the state null and pauses event checks.
        currentState.value = null
        currentDestination?.let(::onDestinationChanged)
    }

    private suspend fun dispatchEvent(event: NavigationEvent) {
        when (event) {
            EventCookies -> {
                currentState.value = EventDestination.Idle
            }

            is EventGameLimits -> {
                currentState.value = EventDestination.Hidden
            }

            is PlacedBetSnackbarEvent -> {
                currentState.value = EventDestination.Closed
            }

            // The hard maintenance's later checks wait behind its screen; once it has ended they
            // would bring it back.
            EventHideMaintenance -> {
                navEventsStorage.events.value.filterIsInstance<EventHardMaintenance>().forEach(navEventsStorage::deleteNavEvent)
            }

            else -> {}
        }
        // The event is published before it is deleted; the deletion changes storedEvents, so the
        // combine then offers the next allowed event.
        getNavEvents().value = Event(event)
        navEventsStorage.deleteNavEvent(event)
    }

    private companion object {
        val EVENT_DELAY = 2.toDuration(DurationUnit.SECONDS)
    }
}
