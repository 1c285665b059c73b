package cz.garrimex.sazkabet.velderio.events.list.today

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import datasource.EventListsDataSource
import delegate.EventListDelegate
import grouping.EventsBySportGrouping

class TodayEventsViewModel(
    private val eventListsDataSource: EventListsDataSource,
    private val eventsBySportGrouping: EventsBySportGrouping,
    private val eventListDelegate: EventListDelegate
) : ViewModel(),
    EventListDelegate by eventListDelegate {

    /**
     * Runs once per view model; rotating or returning to the screen keeps the already loaded list.
     */
    init {
        fetchEvents()
    }

    private fun fetchEvents() {
        // Today's events are grouped by sport before reaching the delegate's state.
        loadEvents(
            scope = viewModelScope,
            fetchEvents = { eventListsDataSource.getTodayEvents() },
            transformEvents = { events -> eventsBySportGrouping.group(events) }
        )
    }

    fun onScreenShown() {
        eventListDelegate.onPause()
    }
}
