package velderio.menu

import app.user3.LeagueMenuIds
import app.jalvedor.data.ViewIds
import cz.garrimex.sazkabet.home.HomeViewIds
import androidx.navigation.NavController

private val menuItemIds = listOf(
    LeagueMenuIds.leagueMenuDestination,
    ViewIds.primaryMenuDestination,
    ViewIds.secondaryMenuDestination,
    ViewIds.tertiaryMenuDestination,
)

// Pops every menu destination; if any of them was on the back stack, returns to the home destination.
fun NavController.updateMenuVisibility() {
    // map is used rather than any so that popBackStack runs for every id; any would stop at the first true.
    val hiddenStatuses = menuItemIds.map { menuItemId ->
        val isHidden = popBackStack(menuItemId, true)
        isHidden
    }

    // The home call runs at most once, even if several ids report true.
    if (hiddenStatuses.any { isHidden -> isHidden }) {
        popBackStack(HomeViewIds.homeDestination, false)
    }
}
