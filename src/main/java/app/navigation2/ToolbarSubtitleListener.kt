/*
 * Clears the toolbar subtitle on every destination except the double chance one, where the
 * existing subtitle is kept. This listener never sets a subtitle itself.
 */
package app.navigation2

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import app.jalvedor.data.ViewIds
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph

class ToolbarSubtitleListener(
    private val toolbar: Toolbar
) : NavController.OnDestinationChangedListener {

    private val subtitleDestinationIds = setOf(
        ViewIds.DOUBLE_CHANCE,
    )

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Graph destinations return early, so the subtitle stays unchanged.
        if (destination is NavGraph) {
            return
        }

        val showSubtitle = subtitleDestinationIds.contains(destination.id)
        if (!showSubtitle) {
            toolbar.subtitle = null
        }
    }
}
