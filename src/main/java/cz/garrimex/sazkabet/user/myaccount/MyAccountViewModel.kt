/*
 * Backs the my-account screen. On creation it starts watching the logged user and the balance, and
 * loads the config flags that decide which account actions are offered. Results reach the screen
 * through LiveData fields and one-shot Event wrappers. Clicks come in through the on* methods and
 * mostly become navigation events carrying a string route. Four MutableStateFlows feed the
 * combined accountActions list. The running coroutine jobs are kept so that logout can cancel the
 * user and balance watchers, and an AnonymousUser or a failing user stream also ends in logout.
 */
package cz.garrimex.sazkabet.user.myaccount

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import appconfig.FetchNetLossDisplayedUseCase
import appconfig.FetchRgLimitsNavigationUseCase
import appconfig.FetchTwoFactorDisplayedUseCase
import coroutines.safeLaunch
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent
import app.favourites.FavouritesEmptyUseCase
import flow.stateInWhileSubscribed
import java.math.BigDecimal
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import navigation.NavigationTarget
import app.panic.PanicButton
import app.elroro.ExclusionStatus
import user.session.AnonymousUser
import user.session.LoggedUser
import termination.IsAccountTerminationRequestedUseCase
import app.user3.UserRepository
import app.viewstate.ContentState
import app.viewstate.FailState
import app.viewstate.ProgressState
import app.viewstate.ViewStateHolder

class MyAccountViewModel(
    private val userRepository: UserRepository,
    private val favouritesEmptyUseCase: FavouritesEmptyUseCase,
    private val fetchTwoFactorDisplayedUseCase: FetchTwoFactorDisplayedUseCase,
    private val fetchNetLossDisplayedUseCase: FetchNetLossDisplayedUseCase,
    private val fetchRgLimitsNavigationUseCase: FetchRgLimitsNavigationUseCase,
    private val isAccountTerminationRequestedUseCase: IsAccountTerminationRequestedUseCase,
    private val panicButton: PanicButton,
) : ViewModel() {

    private val userNameState = MutableLiveData<String>()
    val userNameLive = userNameState.asLiveData()

    private val balanceState = MutableLiveData<BigDecimal>()
    val balanceLive = balanceState.asLiveData()

    /**
     * Starts as ProgressState, moves to ContentState on every balance emission, and moves to
     * FailState when loading fails.
     */
    private val balanceResource = MutableLiveData<ViewStateHolder>(ViewStateHolder(ProgressState))
    val balanceResourceLive = balanceResource.asLiveData()

    private val logoutEvent = MutableLiveData<Event<Unit>>()
    val logoutEventLive = logoutEvent.asLiveData()

    private val balanceErrorEvent = MutableLiveData<Event<Unit>>()
    val balanceErrorEventLive = balanceErrorEvent.asLiveData()

    private val navigationEvent = MutableLiveData<Event<String>>()
    val navigationEventLive = navigationEvent.asLiveData()

    private val myTicketsClick = MutableLiveData<Event<Unit>>()
    val myTicketsClickLive = myTicketsClick.asLiveData()

    private val contestsClick = MutableLiveData<Event<Unit>>()
    val contestsClickLive = contestsClick.asLiveData()

    private val statsClick = MutableLiveData<Event<Unit>>()
    val statsClickLive = statsClick.asLiveData()

    private val settingsClick = MutableLiveData<Event<Unit>>()
    val settingsClickLive = settingsClick.asLiveData()

    private val favouritesClick = MutableLiveData<Event<Unit>>()
    val favouritesClickLive = favouritesClick.asLiveData()

    private val depositClick = MutableLiveData<Event<Unit>>()
    val depositClickLive = depositClick.asLiveData()

    /**
     * Carries true when the exclusion check returns any status other than PERMANENTLY_EXCLUDED,
     * and false otherwise.
     */
    private val permanentExclusionResult = MutableLiveData<Event<Boolean>>()
    val permanentExclusionResultLive = permanentExclusionResult.asLiveData()

    private val loadingStarted = MutableLiveData<Event<Unit>>()
    val loadingStartedLive = loadingStarted.asLiveData()

    /**
     * Emits the fixed MAIN_BUTTONS list; nothing updates it afterwards.
     */
    val buttons = liveData {
        emit(MAIN_BUTTONS)
    }

    /**
     * These must stay above the init block because property initializers and init blocks run in
     * textual order, and fetchScreenVisibility writes these flows during init.
     */
    private val twoFactorDisplayed = MutableStateFlow(false)
    private val netLossDisplayed = MutableStateFlow(false)
    private val favouritesEmpty = MutableStateFlow(false)
    private val platformType = MutableStateFlow(NavigationTarget.NG_WIDGET)

    /**
     * These also stay above init: loadUser and loadBalance assign them during init, and an
     * initializer placed after the init block would reset them to null, so logout could no longer
     * cancel the running watchers.
     */
    private var userJob: Job? = null
    private var accountStatusJob: Job? = null
    private var balanceJob: Job? = null
    private var logoutJob: Job? = null

    /**
     * Starts false and changes only through refreshAccountStatus, because init does not fetch the
     * account status.
     */
    private val accountTerminationRequested = MutableLiveData(false)
    val accountTerminationRequestedLive = accountTerminationRequested.asLiveData()

    init {
        loadUser()
        loadBalance()
        fetchScreenVisibility()
    }

    fun onLogoutPressed() {
        logout()
    }

    /**
     * Posts loadingStarted first, then reads the user and asks panicButton for its exclusion
     * status; a null playerId or token is passed as an empty string.
     */
    private fun onPermanentExclusionPressed() {
        viewModelScope.safeLaunch({
            loadingStarted.postUnitEvent()

            val user = userRepository.getUser()

            val playerId = user.playerId ?: ""
            val token = user.token ?: ""

            val state = panicButton.getPlayerExclusion(playerId, token)
            permanentExclusionResult.value = Event(state != ExclusionStatus.PERMANENTLY_EXCLUDED)
        })
    }

    /**
     * Each flag is loaded in its own launch, so a slow or throwing lookup does not hold up the
     * others; a flow whose lookup fails keeps its false or NG_WIDGET default.
     */
    private fun fetchScreenVisibility() {
        viewModelScope.safeLaunch({
            // The collection lasts as long as viewModelScope, and the value is inverted, so
            // FAVOURITES is offered only while the use case emits false.
            favouritesEmptyUseCase().collect {
                favouritesEmpty.value = !it
            }
        })

        viewModelScope.safeLaunch({
            twoFactorDisplayed.value = fetchTwoFactorDisplayedUseCase()
        })

        viewModelScope.safeLaunch({
            netLossDisplayed.value = fetchNetLossDisplayedUseCase()
        })

        viewModelScope.safeLaunch({
            platformType.value = fetchRgLimitsNavigationUseCase()
        })
    }

    /**
     * Emits two events: the deposit click event and the "deposit" navigation route.
     */
    fun onDepositClicked() {
        depositClick.postUnitEvent()
        navigationEvent.value = Event("deposit")
    }

    fun onWithdrawClicked() {
        navigationEvent.value = Event("withdraw")
    }

    fun onDetailsClicked() {
        navigationEvent.value = Event("details")
    }

    /**
     * The when works as an expression that picks the LiveData to post to, so it has to cover every
     * MyAccountButton value.
     */
    fun onButtonClicked(button: MyAccountButton) {
        when (button) {
            MyAccountButton.MY_TICKETS -> myTicketsClick
            MyAccountButton.CONTESTS -> contestsClick
            MyAccountButton.STATS -> statsClick
            MyAccountButton.SETTINGS -> settingsClick
        }.postUnitEvent()
    }

    fun refreshAccountStatus() {
        fetchAccountStatus()
    }

    /**
     * Most actions become a navigation route; PERSONAL_DATA reuses the "details" route, FAVOURITES
     * posts a click event, and PERMANENT_EXCLUSION runs the async exclusion check instead of
     * navigating.
     */
    fun onAccountActionSelected(action: MyAccountAction) {
        when (action) {
            MyAccountAction.FAVOURITES -> favouritesClick.postUnitEvent()
            MyAccountAction.MY_BONUSES -> navigationEvent.value = Event("mybonuses")
            MyAccountAction.PERSONAL_DATA -> onDetailsClicked()
            MyAccountAction.CHANGE_PASSWORD -> navigationEvent.value = Event("changepassword")
            MyAccountAction.GAME_LIMITS -> navigationEvent.value = Event("rglimits")
            MyAccountAction.PERMANENT_EXCLUSION -> onPermanentExclusionPressed()
            MyAccountAction.NET_LOSS -> navigationEvent.value = Event("netloss")
            MyAccountAction.TWO_FACTOR -> navigationEvent.value = Event("security_settings")
        }
    }

    private fun fetchAccountStatus() {
        // Cancelling the earlier check means a slow older result cannot overwrite a newer one.
        accountStatusJob?.cancel()
        accountStatusJob = viewModelScope.safeLaunch({
            accountTerminationRequested.value = isAccountTerminationRequestedUseCase()
        })
    }

    /**
     * Fetches the current balance once and then keeps observing it. If either step throws, the
     * failure handler stores FailState with the error and posts balanceErrorEvent.
     */
    private fun loadBalance() {
        balanceResource.value = ViewStateHolder(ProgressState)

        balanceJob = viewModelScope.safeLaunch({
            userRepository.fetchCurrentBalance()
            userRepository.observeUserBalance().collect {
                balanceState.value = it
                balanceResource.value = ViewStateHolder(ContentState)
            }
        }, {
            balanceResource.value = ViewStateHolder(FailState(it))
            balanceErrorEvent.postUnitEvent()
        })
    }

    /**
     * When the stream emits AnonymousUser, the thrown IllegalStateException ends the collection
     * and sends control to the failure handler. That handler calls logout, and any other failure
     * of the user stream ends the same way.
     */
    private fun loadUser() {
        userJob = viewModelScope.safeLaunch({
            userRepository.observeUser().collect { user ->
                when (user) {
                    is LoggedUser -> {
                        userNameState.value = user.fullName
                    }
                    AnonymousUser -> {
                        throw IllegalStateException("Anonymous user can't access my account")
                    }
                }
            }
        }, {
            logout()
        })
    }

    private fun logout() {
        // Stopping the user watcher first keeps a user emission during logout from reaching the
        // AnonymousUser branch and starting a second logout. Cancelling the previous logoutJob
        // means repeated presses run only the latest logout.
        userJob?.cancel()
        balanceJob?.cancel()
        logoutJob?.cancel()
        logoutJob = viewModelScope.safeLaunch({
            userRepository.logout()
            // The screen is notified only after userRepository.logout returns without throwing.
            logoutEvent.postUnitEvent()
        })
    }

    companion object {
        private val MAIN_BUTTONS =
            listOf(
                MyAccountButton.MY_TICKETS,
                MyAccountButton.CONTESTS,
                MyAccountButton.STATS,
                MyAccountButton.SETTINGS
            )
        private val ACCOUNT_ACTIONS =
            listOf(
                MyAccountAction.MY_BONUSES,
                MyAccountAction.PERSONAL_DATA,
                MyAccountAction.CHANGE_PASSWORD,
                MyAccountAction.GAME_LIMITS
            )
    }

    /**
     * For example, if favourites emit false, platform is WEB_VIEW, net loss is off and two-factor
     * is on, the list is FAVOURITES, MY_BONUSES, PERSONAL_DATA, CHANGE_PASSWORD, GAME_LIMITS,
     * PERMANENT_EXCLUSION, TWO_FACTOR. With all defaults, only the four ACCOUNT_ACTIONS remain,
     * and ACCOUNT_ACTIONS is also passed as the last argument.
     */
    val accountActions = stateInWhileSubscribed(
        combine(
            favouritesEmpty,
            twoFactorDisplayed,
            netLossDisplayed,
            platformType
        ) { showEmptyFavourites, twoFactor, netLoss, platform ->
            buildList {
                if (showEmptyFavourites) add(MyAccountAction.FAVOURITES)
                addAll(ACCOUNT_ACTIONS)
                if (platform == NavigationTarget.WEB_VIEW) add(MyAccountAction.PERMANENT_EXCLUSION)
                if (netLoss) add(MyAccountAction.NET_LOSS)
                if (twoFactor) add(MyAccountAction.TWO_FACTOR)
            }
        },
        ACCOUNT_ACTIONS
    )
}
