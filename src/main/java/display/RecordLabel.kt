/*
 * Formats a wins and losses pair through the wins_losses string resource, passing both counts as
 * format arguments.
 */
package display

import android.content.Context
import app.resources2.StringResources

class RecordLabel(
    private val wins: Int,
    private val loses: Int
) : TextResolver {

    override fun resolve(context: Context): String {
        return context.getString(StringResources.wins_losses, wins, loses)
    }
}
