/*
 * Loads the sports navigation list into navigationState and turns item taps into one-shot events.
 * bindScope must run first, because the fetch and the lazily built RetryViewState both use the
 * stored scope. Each emitted list reports content to that holder, a failure reports an error, and
 * onRetry passes the fetch to whenError.
 */
package app.competitions

import androidx.lifecycle.MutableLiveData
import app.listitems.SportNavigationItem
import app.sports.home.FetchSportsNavigationUseCase
import app.viewstate.retry.LoadEvent
import app.viewstate.retry.RetryViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.category.NavigationItem
import ui.event.Event
import ui.event.postUnitEvent

class NavigationDelegateImpl(private val fetchSportNavigationUseCase: FetchSportsNavigationUseCase) :
    ExclusionOtpEvent {

    private lateinit var scope: CoroutineScope

    override val navigationEvents = MutableLiveData<Event<NavigationItem.Sport>>()

    override val closeEvents = MutableLiveData<Event<Unit>>()

    override val navigationState =
        MutableStateFlow<SportNavigationItem?>(null)

    /**
     * Built on first access with the scope stored at that moment, so reading it before bindScope
     * throws because scope is not yet initialized.
     */
    override val stateHolder: RetryViewState by lazy {
        RetryViewState(scope)
    }

    override fun bindScope(scope: CoroutineScope) {
        this.scope = scope
        fetchSportsNavigation()
    }

    override fun handleSportNavigation(sportNavigation: NavigationItem) {
        when (sportNavigation) {
            is NavigationItem.Sport -> {
                navigationEvents.value = Event(sportNavigation)
            }
            is NavigationItem.Favourites -> {
                closeEvents.postUnitEvent()
            }
        }
    }

    override fun onRetry() {
        stateHolder whenError ::fetchSportsNavigation
    }

    private fun fetchSportsNavigation() {
        scope.launch {
            fetchSportNavigationUseCase()
                .catch { stateHolder onEvent LoadEvent.ErrorReceived(it) }
                .collect { navigationItems ->
                    stateHolder onEvent LoadEvent.ContentReceived()
                    // shouldScrollToStart is computed while navigationState still holds the
                    // previous list, so the check compares the old list with the new one.
                    navigationState.value = SportNavigationItem(
                        navigation = navigationItems,
                        shouldScrollToStart = shouldNavigateToSport(navigationItems)
                    )
                }
        }
    }

    /**
     * True only when the new list starts with Favourites and the previous one did not. A previous
     * value of null or [Sport, …] with a new [Favourites, …] gives true, and two lists that both
     * start with Favourites give false.
     */
    private fun shouldNavigateToSport(navigationItems: List<NavigationItem>): Boolean {
        return navigationState.value?.navigation.orEmpty().firstOrNull() !is NavigationItem.Favourites &&
                navigationItems.firstOrNull() is NavigationItem.Favourites
    }
}
