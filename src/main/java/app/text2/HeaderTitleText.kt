/*
 * Turns a leagues header type into its localized title; the type is fixed when the object is
 * built, and the string is looked up only when resolveText receives a Context.
 */
package app.text2

import android.content.Context
import app.league.list.LeaguesHeaderItem

class HeaderTitleText(
    private val headerType: LeaguesHeaderItem.HeaderType,
) {

    fun resolveText(context: Context): String {
        return when (headerType) {
            LeaguesHeaderItem.HeaderType.Favourites -> context.getString(sportsbookres.EventTypes.favouritesHeader)
            LeaguesHeaderItem.HeaderType.Other -> context.getString(sportsbookres.EventTypes.otherHeader)
            LeaguesHeaderItem.HeaderType.Top -> context.getString(sportsbookres.EventTypes.topHeader)
        }
    }
}
