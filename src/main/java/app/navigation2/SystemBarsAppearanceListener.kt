/*
 * Sets whether the status bar uses its light appearance, recomputed on each destination change.
 */
package app.navigation2

import android.os.Bundle
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat
import app.resources.BoolRes
import app.statusbar.StatusBarIds
import app.main.MainViewIds
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class SystemBarsAppearanceListener(
    private val window: Window
) : NavController.OnDestinationChangedListener {

    /**
     * The destinations in this map always get false, meaning no light status bar appearance. Any
     * destination missing from the map falls back to the lightStatusBar boolean resource, whose
     * value can differ per resource configuration.
     */
    private val appearanceByDestination = mapOf(
        StatusBarIds.fragment to false,
        MainViewIds.MAIN_MENU to false,
    )

    private val windowInsetsController = WindowInsetsControllerCompat(
        window,
        window.decorView
    )

    private fun applyStatusBarAppearance(destination: NavDestination) {
        val appearance = appearanceByDestination[destination.id]
            ?: window.context.resources.getBoolean(BoolRes.lightStatusBar)

        windowInsetsController.isAppearanceLightStatusBars = appearance
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        applyStatusBarAppearance(destination)
    }
}
