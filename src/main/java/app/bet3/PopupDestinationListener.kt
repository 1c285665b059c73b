package app.bet3

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Listens for navigation destination changes and updates the visibility flow.
 * Responsible for notifying [PopupController] about whether the current
 * destination should display bet slip popups.
 *
 * @property scope Coroutine scope for launching destination tracking jobs
 * @property destinationsWithPopup List of navigation destinations that should show popups
 */
class PopupDestinationListener(
    private val scope: CoroutineScope,
    private val destinationsWithPopup: List<Int>
) : NavController.OnDestinationChangedListener {

    /**
     * replay = 1 lets a controller bound after navigation still get the current visibility.
     * combine emits nothing until this has a value.
     */
    private val visibilityChannel = MutableSharedFlow<Boolean>(replay = 1)
    val visibilityFlow: SharedFlow<Boolean> = visibilityChannel

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // emit suspends, so it is launched in scope. Visibility is true only for destination ids
        // in destinationsWithPopup.
        scope.launch {
            visibilityChannel.emit(destinationsWithPopup.contains(destination.id))
        }
    }
}
