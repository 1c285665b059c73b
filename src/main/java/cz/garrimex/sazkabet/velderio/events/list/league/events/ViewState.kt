/*
 * Screen states for the custom-market picker: loading, a market list that may be empty, or a
 * failure.
 */
package cz.garrimex.sazkabet.velderio.events.list.league.events

import eventitems.SelectableCustomMarket

sealed interface ViewState {

    data object Progress : ViewState

    data class Content(
        val markets: List<SelectableCustomMarket>
    ) : ViewState

    data class Error(val throwable: Throwable) : ViewState
}
