/*
 * Exposes a TabItem's count, active flag, icon and title to the tab layout, branching on the
 * item's concrete type.
 */
package app.tabs.ui

import android.content.Context
import app.R
import app.sports.tabs.FavouriteTabItem
import app.sports.tabs.LiveSportTabItem
import app.sports.tabs.StreamTabItem
import app.sports.tabs.TabItem

class TabItemViewModel(private val tabItem: TabItem) {
    fun getCountText() = "${tabItem.numberOfEvents}"
    fun isActive() = tabItem.isEndDividerVisible
    /**
     * A null event count and a zero event count both give false.
     */
    fun hasPositiveCount() = tabItem.numberOfEvents?.let { it > 0 } ?: false

    /**
     * Favourites yield a drawable resource id, while the other tabs yield the item itself, so the
     * binding must handle both kinds of value.
     */
    fun getIcon(): Any = when (tabItem) {
        is FavouriteTabItem -> R.drawable.ic_favourite
        is StreamTabItem,
        is LiveSportTabItem -> tabItem
    }

    fun getTitle(context: Context): String {
        return when (tabItem) {
            is LiveSportTabItem -> tabItem.name
            is FavouriteTabItem -> context.getString(R.string.tab_favourites)
            is StreamTabItem -> context.getString(R.string.tab_streams)
        }
    }
}
