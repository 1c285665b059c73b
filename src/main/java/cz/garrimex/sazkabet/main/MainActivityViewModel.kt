/*
 * Gathers many feature controllers behind one view model by delegating their interfaces to the
 * injected implementations, and gives each of them viewModelScope in init so anything they launch
 * there is cancelled when the view model is cleared. It exposes LiveData for the side-nav header,
 * elapsed session time and changes in whether the user is anonymous, plus one-shot Event streams
 * for deposit, login, messages, registration and login errors. Between onStarted and onStopped it
 * refreshes the balance on a fixed interval, and onResume pings the session keep-alive. Failures
 * from the keep-alive and the balance fetch both go through handleError, which turns only
 * reportable LoginErrorException values into events.
 */
package cz.garrimex.sazkabet.main

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import badge.BadgeController
import app.biometry.BiometryAuthenticator
import app.biometry.BiometryAuthenticatorImpl
import consent.CookiesDelegateImpl
import consent.BravoVelView
import coroutines.safeLaunch
import app.bet3.PopupController
import app.bet3.PopupDestinationListener
import drilldown.provider.DrilldownNodesProvider
import errors.ErrorFilter
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent
import app.bet.EventTriggerController
import flow.intervalFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import lifecycle.LifecycleCallbacks
import app.maintenance2.TimerProvider
import app.events.NavEventsController
import app.obnetro.NonCombinableController
import notifications.NotificationsFlowDelegate
import notifications.NotificationsFlowDelegateImpl
import betting.jalvedor.outcome.OutcomeToggler
import app.panicbutton.PanicButtonController
import app.user3.PreferencesRepository
import app.user3.UserRepository
import review.ObserveLoginCountUseCase
import user.session.AnonymousUser
import app.sidemenu.SideMenuProvider
import sidenav.SideNavConfig
import lansaro.model.LoginErrorException
import timber.log.Timber
import di2.LoginIconVisibleFlowProvider
import di2.UserToolbarDelegate
import kotlin.time.Duration.Companion.seconds

/**
 * Unqualified calls in init and in methods such as onPanicButtonClicked and
 * bindDestinationListener resolve through these interface delegations to the injected objects.
 */
class MainActivityViewModel(
    private val userRepository: UserRepository,
    private val preferencesRepository: PreferencesRepository,
    private val drilldownNodesProvider: DrilldownNodesProvider,
    private val maintenanceTimerProvider: TimerProvider,
    private val currentBetController: PopupController,
    private val sideMenuProvider: SideMenuProvider,
    private val outcomeToggler: OutcomeToggler,
    private val badgeController: BadgeController,
    private val navEventsController: NavEventsController,
    private val eventTriggerController: EventTriggerController,
    private val nonCombinableController: NonCombinableController,
    private val loginIconVisibleFlowProvider: LoginIconVisibleFlowProvider,
    private val userToolbarDelegate: UserToolbarDelegate,
    private val notificationsFlowDelegateImpl: NotificationsFlowDelegateImpl,
    private val biometryAuthenticator: BiometryAuthenticatorImpl,
    private val observeLoginCountUseCase: ObserveLoginCountUseCase,
    private val panicButtonController: PanicButtonController,
    private val cookiesDelegateImpl: CookiesDelegateImpl
) : ViewModel(),
    LifecycleCallbacks,
    DrilldownNodesProvider by drilldownNodesProvider,
    TimerProvider by maintenanceTimerProvider,
    PopupController by currentBetController,
    SideMenuProvider by sideMenuProvider,
    OutcomeToggler by outcomeToggler,
    BadgeController by badgeController,
    NavEventsController by navEventsController,
    NonCombinableController by nonCombinableController,
    LoginIconVisibleFlowProvider by loginIconVisibleFlowProvider,
    UserToolbarDelegate by userToolbarDelegate,
    NotificationsFlowDelegate by notificationsFlowDelegateImpl,
    BiometryAuthenticator by biometryAuthenticator,
    PanicButtonController by panicButtonController,
    BravoVelView by cookiesDelegateImpl,
    DefaultLifecycleObserver {

    // Holds the running balance-refresh coroutine so onStopped can cancel it; it is null before
    // onStarted and after onStopped.
    private var balanceUpdateJob: Job? = null
    private val shouldShowBalance = preferencesRepository.shouldShowBalanceFlow

    // Builds a new SideNavConfig each time either the user or the show-balance preference emits.
    // combine waits until both flows have emitted once.
    val sideNavHeaderConfig = userRepository.observeUser().combine(shouldShowBalance) { user, shouldShowBalance ->
        SideNavConfig(user, shouldShowBalance)
    }.asLiveData()

    val sessionTimeoutFlow = userRepository.observeElapsedTimeSinceLogin().asLiveData()

    // Emits true while the user is an AnonymousUser. distinctUntilChanged drops repeats, so the
    // sequence anonymous, anonymous, logged-in yields only true and then false, each wrapped in an
    // Event.
    val balanceVisibilityFlow = userRepository.observeUser()
        .map { it is AnonymousUser }
        .distinctUntilChanged()
        .map { Event(it) }
        .asLiveData()

    // Each private MutableLiveData below is posted only from inside this class, and observers get
    // the value returned by asLiveData.
    private val depositEvents = MutableLiveData<Event<Unit>>()
    val depositEventsFlow = depositEvents.asLiveData()

    private val loginEvents = MutableLiveData<Event<Unit>>()
    val loginEventsFlow = loginEvents.asLiveData()

    private val messageEvents = MutableLiveData<Event<String>>()
    val messageEventsFlow = messageEvents.asLiveData()

    private val registrationLinkEvents = MutableLiveData<Event<Unit>>()
    val registrationEventsFlow = registrationLinkEvents.asLiveData()

    private val loginErrorEvents = MutableLiveData<Event<LoginErrorException>>()
    val errorEventsFlow = loginErrorEvents.asLiveData()

    // Every delegate receives the same viewModelScope, which ties their lifetimes to this view
    // model.
    init {
        eventTriggerController.start(viewModelScope)
        setCoroutineScope2(viewModelScope)
        bindScope(viewModelScope)
        initialize(viewModelScope)
        initBadgeController(viewModelScope)
        setCoroutineScope(viewModelScope)
        start(viewModelScope)
        biometryAuthenticator.setScope(viewModelScope)
        notificationsFlowDelegateImpl.setCoroutineScope(viewModelScope)
        cookiesDelegateImpl.setCoroutineScope(viewModelScope)
        initPanicButtonHandler(viewModelScope)
        // Runs the use case in its own coroutine so that init does not wait on it.
        viewModelScope.launch {
            observeLoginCountUseCase.invoke()
        }
    }

    companion object {
        /**
         * Despite the name, this is the period of the balance refresh in onStarted.
         */
        private val SESSION_TIMEOUT = 30.seconds
    }

    // The default is false. onResume passes true, and refreshSessionState uses the default.
    // Failures are routed to handleError rather than thrown.
    private fun keepSessionAlive(isAlive: Boolean = false) {
        viewModelScope.safeLaunch({
            userRepository.keepSessionAlive(isAlive)
        }, ::handleError)
    }

    private fun handleError(throwable: Throwable) {
        when (throwable) {
            is LoginErrorException -> {
                // Login errors that the filter rejects are dropped without an event.
                if (!ErrorFilter.shouldReport(throwable)) return
                // Assigning value must happen on the main thread, unlike the postValue calls
                // elsewhere.
                loginErrorEvents.value = Event(throwable)
            }
            else -> {
                // Ignore any other exceptions
            }
        }
    }

    fun onBetRemoved(betId: String?) {
        eventTriggerController.onBetPlaced(betId)
    }

    fun onDepositRequested() {
        // Posts the text "deposit" to the message stream, which is separate from the Unit event
        // that emitDepositEvent sends on depositEvents.
        messageEvents.postValue(Event("deposit"))
    }

    override fun onStarted() {
        // Periodically refresh the balance
        balanceUpdateJob = viewModelScope.launch {
            // Each tick of the interval fetches the balance once.
            intervalFlow(SESSION_TIMEOUT).collect {
                // The catch keeps a single failed fetch from ending the collect loop. The error is
                // logged and then passed to handleError.
                try {
                    userRepository.fetchCurrentBalance()
                } catch (throwable: Throwable) {
                    Timber.e(throwable)
                    handleError(throwable)
                }
            }
        }
    }

    override fun onStopped() {
        // Cancelling and clearing the job means the next onStarted starts one fresh refresh loop.
        balanceUpdateJob?.cancel()
        balanceUpdateJob = null
    }

    // Called through DefaultLifecycleObserver. It notifies the event trigger controller and then
    // marks the session alive with true.
    override fun onResume(owner: LifecycleOwner) {
        eventTriggerController.onResume()
        // Set session alive
        keepSessionAlive(true)
    }

    fun onShowHideBalancePressed() {
        viewModelScope.launch {
            // The toggle runs in viewModelScope, so it is abandoned if the view model is cleared
            // first.
            preferencesRepository.switchShouldShowBalance()
        }
    }

    fun emitRegistrationEvent() {
        registrationLinkEvents.postUnitEvent()
    }

    fun emitDepositEvent() {
        depositEvents.postUnitEvent()
    }

    fun emitLoginEvent() {
        loginEvents.postUnitEvent()
    }

    fun startPanicButton() {
        // The panic button handling runs in viewModelScope.
        onPanicButtonClicked(viewModelScope)
    }

    fun refreshSessionState() {
        keepSessionAlive()
    }

    fun addPopupDestinationListener(popupDestinationListener: PopupDestinationListener) {
        // The listener is bound together with viewModelScope, so the binding's coroutines stop
        // when the view model is cleared.
        bindDestinationListener(popupDestinationListener, viewModelScope)
    }
}
