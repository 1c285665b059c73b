/*
 * Lets a fragment receive the name chosen in the market dialog.
 */
package cz.garrimex.sazkabet.velderio.events.list.league.events

interface SelectCustomMarketCallback {
    fun onNameChanged(name: String)
}
