/*
 * Tab for one live sport, using its numeric sportId as the tab id; toLong throws on a non-numeric
 * id.
 */
package app.sports.tabs

import app.image2.IconRequest
import app.text.toSlug

data class LiveSportTabItem(
    val sportId: String,
    val name: String,
    override val numberOfEvents: Int?,
    override val isEndDividerVisible: Boolean
) : app.sports.tabs.TabItem(sportId.toLong(), numberOfEvents, isEndDividerVisible), IconRequest {

    override val iconName: String = name.toSlug()
}
