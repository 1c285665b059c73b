package app.competitions

import androidx.lifecycle.LiveData
import app.category.NavigationItem
import app.listitems.SportNavigationItem
import app.viewstate.retry.RetryViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import ui.event.Event

/**
 * The sport navigation strip of the home screen: a tapped sport comes out of navigationEvents, the
 * favourites entry out of closeEvents.
 */
interface ExclusionOtpEvent {
    val navigationEvents: LiveData<Event<NavigationItem.Sport>>
    val closeEvents: LiveData<Event<Unit>>
    val navigationState: StateFlow<SportNavigationItem?>
    val stateHolder: RetryViewState

    /**
     * Starts loading the navigation items in scope.
     */
    fun bindScope(scope: CoroutineScope)
    fun handleSportNavigation(sportNavigation: NavigationItem)

    /**
     * Loads the items again only after a failed load.
     */
    fun onRetry()
}
