/*
 * Fetches favourite event previews, keeps only those that are not live and groups them by league
 * with SPORT as the drilldown level. Loading starts at construction, and the class exposes the
 * injected EventListDelegate's members by delegation, passing its load call viewModelScope with
 * the fetch and grouping steps.
 */
package cz.garrimex.sazkabet.velderio.events.list.favourites.prematch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.FetchFavouriteEventsUseCase
import app.galnetix.CategoryType as DrilldownLevel
import no.EventsByLeagueGrouping
import po.EventListDelegate

internal class FavouritePrematchEventsViewModel(
    private val fetchFavouriteEventsUseCase: FetchFavouriteEventsUseCase,
    private val eventsByLeagueGrouping: EventsByLeagueGrouping,
    private val eventListDelegate: EventListDelegate
) : ViewModel(), EventListDelegate by eventListDelegate {

    init {
        loadEvents()
    }

    private fun loadEvents() {
        // The negated isLive() puts every preview that is not live in this list, the exact
        // complement of the live favourites filter.
        load(viewModelScope, { fetchFavouriteEventsUseCase.fetch { eventPreview -> !eventPreview.isLive() } }) {
            eventsByLeagueGrouping.group(eventPreviews = it, listOf(DrilldownLevel.SPORT))
        }
    }
}
