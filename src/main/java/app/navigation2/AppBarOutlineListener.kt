/*
 * Removes the AppBarLayout's outline on a fixed set of destinations and restores it elsewhere on
 * each destination change. With a null outline provider the view casts no elevation shadow, so
 * these screens show the bar flat.
 */
package app.navigation2

import android.os.Bundle
import android.view.ViewOutlineProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.google.android.material.appbar.AppBarLayout
import screens.ViewIds

class AppBarOutlineListener(private val actionBar: AppBarLayout) : NavController.OnDestinationChangedListener {

    private val topLevelDestinationIds = listOf(
        ViewIds.overviewDestination,
        app.jalvedor.data.ViewIds.jalveDorDestination,
        ViewIds.fullScreenDestination,
        ViewIds.listDestination,
        app.jalvedor.data.ViewIds.jalveDorDetailDestination,
        ViewIds.detailDestination
    )

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Destinations of type FloatingWindow leave the outline as it was.
        if (destination is androidx.navigation.FloatingWindow) {
            return
        }
        actionBar.outlineProvider = if (topLevelDestinationIds.contains(destination.id)) {
            null
        } else {
            // BACKGROUND derives the outline from the view's background drawable, which brings the
            // usual shadow back.
            ViewOutlineProvider.BACKGROUND
        }
    }
}
