package helpers

import androidx.navigation.NavController
import app.user3.LeagueMenuIds

/**
 * Navigation shared by the screens of the PIN and biometry flows.
 */
object NavigationHelper {

    /** After the biometry step the flow is done: leave it for the screen that started it. */
    fun navigateAfterBiometry(navController: NavController) {
        navController.navigate(LeagueMenuIds.action_to_finish)
    }

    fun navigateUp(navController: NavController) {
        navController.navigateUp()
    }
}
