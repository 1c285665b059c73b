/*
 * Fetches favourite event previews, keeps only live ones and groups them by league with SPORT as
 * the drilldown level. The class exposes the injected EventListDelegate's members by delegation
 * and passes its load call viewModelScope together with the fetch and grouping steps.
 */
package cz.garrimex.sazkabet.velderio.events.list.favourites.live

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.FetchFavouriteEventsUseCase
import app.galnetix.CategoryType as DrilldownLevel
import no.EventsByLeagueGrouping
import po.EventListDelegate

internal class FavouriteLiveEventsViewModel(
    private val fetchFavouriteEventsUseCase: FetchFavouriteEventsUseCase,
    private val eventsByLeagueGrouping: EventsByLeagueGrouping,
    private val eventListDelegate: EventListDelegate
) : ViewModel(), EventListDelegate by eventListDelegate {

    /**
     * Loading starts as soon as the view model is constructed, so no caller has to trigger it.
     */
    init {
        loadEvents()
    }

    private fun loadEvents() {
        // The filter keeps previews whose isLive() is true, and the grouping lambda receives the
        // fetched list as it.
        load(viewModelScope, { fetchFavouriteEventsUseCase.fetch { eventPreview -> eventPreview.isLive() } }) {
            eventsByLeagueGrouping.group(eventPreviews = it, listOf(DrilldownLevel.SPORT))
        }
    }
}
