/*
 * Tab entries for the favourites pager. Each subtype fixes its position (Events 0, Leagues 1),
 * which the adapter uses as item id.
 */
package cz.garrimex.sazkabet.velderio.favourites

sealed class FavouritesListItem(val position: Int, private val numberOfItems: Int) {
    data class Events(val numberOfEvents: Int) : FavouritesListItem(position = 0, numberOfItems = numberOfEvents)
    data class Leagues(val numberOfLeagues: Int) : FavouritesListItem(position = 1, numberOfItems = numberOfLeagues)
}
