/*
 * Sport header row with collapse flags for the sport and for all its leagues, plus an icon name
 * for image loading.
 */
package eventitems

import app.image2.IconRequest
import app.text.toSlug

data class SportHeaderEventItem(
    val id: String,
    val code: String,
    val name: String,
    val numberOfEvents: Int,
    val leagueIds: List<String>,
    @get:JvmName("isSportCollapsed") val sportCollapsed: Boolean,
    @get:JvmName("isAllLeaguesCollapsed") val allLeaguesCollapsed: Boolean
) : EventItem, IconRequest {

    override val viewType: Int = 3

    /**
     * Computed once from name when the item is built; not part of data-class equality.
     */
    override val iconName: String = name.toSlug()

    override fun isContentSame(other: EventItem): Boolean {
        return other == this
    }

    override fun isSameItem(other: EventItem): Boolean {
        return other is SportHeaderEventItem && other.id == id
    }

}
