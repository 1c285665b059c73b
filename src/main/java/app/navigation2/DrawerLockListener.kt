/*
 * Lets the drawer be opened only on destinations whose id is in the given set. On every other
 * destination, floating windows included, it is locked closed, which also closes it if it is open.
 */
package app.navigation2

import android.os.Bundle
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class DrawerLockListener(
    private val drawerLayout: DrawerLayout,
    private val topLevelDestinations: Set<Int>,
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        val lockMode = if (topLevelDestinations.contains(destination.id)) {
            DrawerLayout.LOCK_MODE_UNLOCKED
        } else {
            DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        }
        drawerLayout.setDrawerLockMode(lockMode)
    }
}
