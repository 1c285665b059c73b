package gamingtools

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.elroro.ExclusionStatus
import app.panic.PanicButton
import app.user3.UserRepository
import appconfig.FetchNetLossDisplayedUseCase
import appconfig.FetchRgLimitsNavigationUseCase
import coroutines.safeLaunch
import cz.garrimex.sazkabet.user.myaccount.MyAccountAction
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import navigation.NavigationTarget
import user.session.AnonymousUser

/**
 * The account's responsible-gaming tools: the game limits, the net loss (where the app configuration
 * shows it) and the permanent exclusion (where the limits are on the web), as the account lists them.
 */
class GarriRioToolsViewModel(
    private val userRepository: UserRepository,
    private val panicButton: PanicButton,
    private val fetchNetLossDisplayedUseCase: FetchNetLossDisplayedUseCase,
    private val fetchRgLimitsNavigationUseCase: FetchRgLimitsNavigationUseCase,
) : ViewModel() {

    private val mutableState = MutableStateFlow(listOf(MyAccountAction.GAME_LIMITS))
    val state: StateFlow<List<MyAccountAction>> = mutableState

    private val openWidget = Channel<String>(Channel.BUFFERED)
    val openWidgetEvent: Flow<String> = openWidget.receiveAsFlow()
    private val openGamingOverview = Channel<Unit>(Channel.BUFFERED)
    val openGamingOverviewEvent: Flow<Unit> = openGamingOverview.receiveAsFlow()
    private val openPermanentExclusion = Channel<Boolean>(Channel.BUFFERED)
    val openPermanentExclusionEvent: Flow<Boolean> = openPermanentExclusion.receiveAsFlow()
    // No tool of the account names this destination, so nothing sends it.
    private val navigateToDestination = Channel<Unit>(Channel.BUFFERED)
    val navigateToDestinationEvent: Flow<Unit> = navigateToDestination.receiveAsFlow()
    private val close = Channel<Unit>(Channel.BUFFERED)
    val closeEvent: Flow<Unit> = close.receiveAsFlow()

    /** A player logged out meanwhile (a permanent exclusion logs out) leaves the screen; else the tools are listed anew. */
    fun onScreenResumed() {
        viewModelScope.safeLaunch({
            if (userRepository.getUser() == AnonymousUser) {
                close.send(Unit)
                return@safeLaunch
            }
            val netLoss = fetchNetLossDisplayedUseCase()
            val platform = fetchRgLimitsNavigationUseCase()
            mutableState.value = buildList {
                add(MyAccountAction.GAME_LIMITS)
                if (platform == NavigationTarget.WEB_VIEW) add(MyAccountAction.PERMANENT_EXCLUSION)
                if (netLoss) add(MyAccountAction.NET_LOSS)
            }
        })
    }

    fun onGameLimitsClicked() {
        openWidget.trySend("rglimits")
    }

    fun onGameOverviewClicked() {
        openGamingOverview.trySend(Unit)
    }

    fun onNetLossClicked() {
        openWidget.trySend("netloss")
    }

    /** The exclusion opens with true unless the player is already permanently excluded. */
    fun onPermanentExclusionClicked() {
        viewModelScope.safeLaunch({
            val user = userRepository.getUser()
            val state = panicButton.getPlayerExclusion(user.playerId ?: "", user.token ?: "")
            openPermanentExclusion.send(state != ExclusionStatus.PERMANENTLY_EXCLUDED)
        })
    }
}
