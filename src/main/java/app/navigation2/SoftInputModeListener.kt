/*
 * Sets the window's soft input mode on every destination change. The two listed destinations
 * resize the layout for the keyboard and all others pan it, so each screen resets the mode instead
 * of inheriting the previous one.
 */
package app.navigation2

import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import app.user3.LeagueMenuIds
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class SoftInputModeListener(
    private val window: Window
) : NavController.OnDestinationChangedListener {

    private val resizeDestinationIds = setOf(
        LeagueMenuIds.DETAIL,
        LeagueMenuIds.RESIZABLE_INPUT,
    )

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        val inputMode = if (resizeDestinationIds.contains(destination.id)) {
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        } else {
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        }

        window.setSoftInputMode(inputMode)
    }
}
