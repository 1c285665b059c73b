/*
 * Favourites tab with the fixed id -1 and its end divider shown.
 */
package app.sports.tabs

data class FavouriteTabItem(
    override val numberOfEvents: Int,
) : app.sports.tabs.TabItem(-1, numberOfEvents, true)
