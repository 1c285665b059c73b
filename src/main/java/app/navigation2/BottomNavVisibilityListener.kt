/*
 * Shows or hides the bottom navigation bar as the NavController moves between destinations. A
 * destination whose id is in the hide list removes the bar, and any other brings it back. Only the
 * id is compared, so arguments passed to a destination do not change the outcome.
 */
package app.navigation2

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.user3.LeagueMenuIds
import app.viewmodel.ViewModelIds
import com.google.android.material.bottomnavigation.BottomNavigationView
import destinations.DestinationIds
import geolocation.GeolocationIds
import screens.ViewIds
import webresources.WebResourcesIds

class BottomNavVisibilityListener(private val bottomNavigationView: BottomNavigationView) :
    NavController.OnDestinationChangedListener {

    // List of destinations that should have the bottom bar hidden.
    private val hideDestinationIds = listOf(
        LeagueMenuIds.loginDestination,
        LeagueMenuIds.registrationDestination,
        LeagueMenuIds.passwordResetDestination,
        LeagueMenuIds.verificationDestination,
        LeagueMenuIds.limitsDestination,
        LeagueMenuIds.depositDestination,
        LeagueMenuIds.withdrawalDestination,
        LeagueMenuIds.transactionsDestination,
        LeagueMenuIds.documentsDestination,
        LeagueMenuIds.accountDestination,
        LeagueMenuIds.settingsDestination,
        LeagueMenuIds.walletDestination,
        LeagueMenuIds.walletDepositDestination,
        LeagueMenuIds.walletWithdrawalDestination,
        LeagueMenuIds.walletHistoryDestination,
        LeagueMenuIds.walletDetailDestination,
        app.di.ViewIds.searchDestination,
        app.di.ViewIds.searchResultsDestination,
        GeolocationIds.geolocationDestination,
        ViewIds.previewDestination,
        ViewIds.filterDestination,
        ViewIds.menuDestination,
        app.di.ViewIds.notificationsDestination,
        ViewModelIds.hostDestination,
        WebResourcesIds.webResourceDestination,
        DestinationIds.messageDestination
    )

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Destinations of type FloatingWindow keep the previous visibility.
        if (destination is androidx.navigation.FloatingWindow) {
            return
        }
        // The isVisible setter maps false to View.GONE, so the bar gives up its layout space
        // rather than only turning invisible.
        bottomNavigationView.isVisible = !hideDestinationIds.contains(destination.id)
    }
}
