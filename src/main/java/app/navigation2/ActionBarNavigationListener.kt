/*
 * Hides the action bar on a fixed set of destinations and shows it on every other one, each time
 * the NavController it is registered on reports a change. The listener keeps no state beyond its
 * fixed id list, so the result depends only on the new destination.
 */
package app.navigation2

import android.os.Bundle
import androidx.appcompat.app.ActionBar
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.user3.LeagueMenuIds
import destinations.DestinationIds
import geolocation.GeolocationIds
import screens.ViewIds
import webresources.WebResourcesIds

class ActionBarNavigationListener(private val actionBar: ActionBar) : NavController.OnDestinationChangedListener {

    /**
     * Destinations are matched by id with a linear scan. An id left out of this list means the bar
     * is shown there.
     */
    private val topLevelDestinationIds = listOf(
        LeagueMenuIds.accountDestination,
        app.di.ViewIds.searchDestination,
        app.di.ViewIds.searchResultsDestination,
        GeolocationIds.geolocationDestination,
        ViewIds.fullScreenDestination,
        WebResourcesIds.webResourceDestination,
        app.di.ViewIds.notificationsDestination,
        DestinationIds.messageDestination
    )

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Destinations of type FloatingWindow leave the action bar as it was.
        if (destination is androidx.navigation.FloatingWindow) {
            return
        }
        if (topLevelDestinationIds.contains(destination.id)) {
            actionBar.hide()
        } else {
            actionBar.show()
        }
    }
}
