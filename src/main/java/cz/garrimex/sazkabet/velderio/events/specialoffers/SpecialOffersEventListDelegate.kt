/*
 * Adds league collapsing to the common event list delegate. A header item passed to addEventItem
 * flips its league in the state held by selectionFlow, and every other item goes to the base
 * class. getSelectionFlow exposes that flow as the contract's selection state.
 */
package cz.garrimex.sazkabet.velderio.events.specialoffers

import app.quatalio.JalveDorDataSource
import eventitems.EventItem
import eventitems.SpecialOfferHeaderEventItem
import favourites.usecase.IsFavouriteEvent
import favourites.usecase.ObserveFavouriteEvents
import kotlinx.coroutines.flow.MutableStateFlow
import ellato.CommonEventListDelegate
import betting.jalvedor.outcome.OutcomeToggler

class SpecialOffersEventListDelegate(
    jalveDorDataSource: JalveDorDataSource,
    outcomeToggler: OutcomeToggler,
    fetchFavouriteEventIdsUseCase: ObserveFavouriteEvents,
    toggleFavouriteEventUseCase: IsFavouriteEvent,
) : CommonEventListDelegate<SpecialOffersState>(
    outcomeToggler,
    jalveDorDataSource,
    fetchFavouriteEventIdsUseCase,
    toggleFavouriteEventUseCase
), SpecialOffersViewModelContract {

    /**
     * Starts at id 0 with no league collapsed, so every league shows its events until its header
     * is added.
     */
    private val selectionFlow = MutableStateFlow(SpecialOffersState())

    override fun getSelectionFlow() = selectionFlow

    private fun toggleLeagueCollapse(header: SpecialOfferHeaderEventItem) {
        // Each toggle stores a copy with a larger id, so the flow's value always changes and
        // collectors receive a new state.
        selectionFlow.value = selectionFlow.value.toggleLeague(header.leagueId)
    }

    override fun addEventItem(eventItem: EventItem) = when (eventItem) {
        is SpecialOfferHeaderEventItem -> toggleLeagueCollapse(eventItem)
        else -> super.addEventItem(eventItem)
    }
}
