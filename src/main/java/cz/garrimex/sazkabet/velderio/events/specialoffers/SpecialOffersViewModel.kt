/*
 * Feeds a special-offers event list to the screen. On creation it binds the delegate's event
 * source to the view model scope: it observes events for the id read from the navigation arguments
 * and passes each batch through the compose use case. Contract members not overridden here are
 * forwarded to the delegate, while isLoading and error are held by this class. Refreshing goes
 * through the delegate's filters.
 */
package cz.garrimex.sazkabet.velderio.events.specialoffers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.viewstate.retry.LoadEvent

class SpecialOffersViewModel(
    private val fetchSpecialOffersEventsUseCase: SpecialOffersEventsRepository,
    private val composeSpecialOffersEventsUseCase: ComposeSpecialOffersEventsUseCase,
    private val eventListDelegate: SpecialOffersViewModelContract,
    savedStateHandle: SavedStateHandle
) : ViewModel(), SpecialOffersViewModelContract by eventListDelegate {

    private val leagueId =
        SpecialOffersFragmentArgs.fromSavedState(savedStateHandle).sportId

    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    override val error: MutableLiveData<Throwable?> = MutableLiveData(null)

    init {
        initEvents()
    }

    /**
     * An empty batch first sends ContentReceived(isEmpty = true) to the delegate's state. The same
     * empty list is still handed to the compose use case afterwards.
     */
    private fun initEvents() = eventListDelegate.bindEventSource(
        scope = viewModelScope,
        fetchEvents = { fetchSpecialOffersEventsUseCase.observeEvents(leagueId) },
        transformEvents = { newEvents, state ->
            if (newEvents.isEmpty()) {
                // no events, display placeholder
                eventListDelegate.state.onEvent(
                    LoadEvent.ContentReceived(
                        isEmpty = true
                    )
                )
            }
            composeSpecialOffersEventsUseCase(newEvents, state)
        }
    )

    /**
     * Refreshing only resets the delegate's filters. This class starts no fetch of its own here.
     */
    fun refreshEvents() {
        eventListDelegate.resetFilters()
    }
}
