/*
 * Maps a search title item's type to a localized section header and resolves the string through
 * the given Context.
 */
package app.searchtitle

import android.content.Context
import localization.EventTypes
import search2.SearchTitleItem
import search2.TitleType

class SearchTitleLabel(private val searchTitleItem: SearchTitleItem) {

    fun localizedLabel(context: Context) = context.getString(
        when (searchTitleItem.titleType) {
            TitleType.EVENTS -> EventTypes.eventsTitle
            TitleType.LEAGUES -> EventTypes.leaguesTitle
        }
    )
}
