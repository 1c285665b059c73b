/*
 * Switches the toolbar between a logo and a text title on each destination change that is not a
 * graph.
 */
package app.navigation2

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import app.jalvedor.data.ViewIds
import cz.garrimex.sazkabet.home.HomeViewIds
import app.main.MainViewIds
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph

class ToolbarLogoListener(
    private val toolbar: Toolbar,
    private val logoImageView: ImageView
) : NavController.OnDestinationChangedListener {

    private val titleHiddenDestinationIds = setOf(
        ViewIds.BET_DETAIL,
        MainViewIds.EPF,
    )

    private val logoDestinationIds = setOf(
        HomeViewIds.HOME,
    )

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        if (destination is NavGraph) {
            return
        }

        val showLogo = logoDestinationIds.contains(destination.id)
        val hideTitle = titleHiddenDestinationIds.contains(destination.id)

        // For bet detail and the EPF destination the title is not touched and keeps its current
        // value. Elsewhere, home clears the title in favour of the logo, and other destinations
        // show their label, which may be null.
        if (!hideTitle) {
            toolbar.title = if (showLogo) null else destination.label
        }
        // The logo becomes GONE on every destination except home, including those whose title is
        // skipped.
        logoImageView.visibility = if (showLogo) View.VISIBLE else View.GONE
    }
}
