/*
 * Builds a market group's subtitle from its display name and its number of market ids.
 */
package labels

import android.content.Context
import event2.MarketGroup
import app.betting3.CollectionId
import sportsbookres.EventTypes

class GroupSubtitle(private val group: MarketGroup) {
    fun formatSubtitle(context: Context): String {
        // Unassigned groups use a fixed string resource and other groups use their own name. The
        // !! throws if the chosen name is null.
        val groupName = when (group.id) {
            CollectionId.Unassigned -> context.getString(EventTypes.unassignedGroup)
            is CollectionId.Id -> group.name
        }!!

        return context.getString(EventTypes.groupSubtitle, groupName, group.marketIds.size)
    }
}
