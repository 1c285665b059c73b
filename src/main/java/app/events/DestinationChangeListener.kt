/*
 * Forwards each NavController destination change to the NavEventsController as the destination's
 * integer id; the controller and the arguments bundle are not used.
 */
package app.events

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class DestinationChangeListener(
    private val navEventsController: NavEventsController,
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        navEventsController.onDestinationChanged(destination.id)
    }
}
