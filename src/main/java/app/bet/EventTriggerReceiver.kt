package app.bet

import app.events.BiometryLoginUseCase
import app.events.CheckDueDiligenceUseCase
import app.events.CheckShouldShowNotificationOnboardingUseCase
import app.events.CheckUserExclusionUseCase
import app.events.EventAppReview
import app.events.EventBonus
import app.events.EventCookies
import app.events.EventGameLimits
import app.events.EventPermanentlyExcluded
import app.events.EventPopupBanner
import app.events.EventTemporarilyExcluded
import app.events.EventUserRestrictions
import app.events.NavEventsStorage
import app.events.PlacedBetSnackbarEvent
import app.events.TicketNotificationsDialogEvent
import app.events.UserExclusionCheck
import app.maintenance.CheckMaintenanceUseCase
import app.bonus.CheckBonusUseCase
import app.elroro.ExclusionStatus
import app.settings.DispatcherSet
import app.update.CheckForHardUpdateUseCase
import review.ShouldShowReviewUseCase
import cz.garrimex.sazkabet.navigation.eventqueue.popupbanner.FetchPopupBannerUseCase
import cz.garrimex.sazkabet.settings.consents.CookieBarVisibilityHelper
import cz.garrimex.sazkabet.settings.notifications.ticket.ShouldShowTicketNotificationsUseCase
import cz.garrimex.sazkabet.user.gamelimits.AreRgLimitsSetUseCase
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class EventTriggerReceiver(
    private val navEventsStorage: NavEventsStorage,
    private val eventTriggerDataSource: EventTriggerDataSource,
    private val checkForHardUpdate: CheckForHardUpdateUseCase,
    private val fetchPopupBanner: FetchPopupBannerUseCase,
    private val checkMaintenanceUseCase: CheckMaintenanceUseCase,
    private val checkUserRestrictions: UserExclusionCheck,
    private val checkPlayerExclusion: CheckUserExclusionUseCase,
    private val checkDueDiligence: CheckDueDiligenceUseCase,
    private val cookieBarVisibilityHelper: CookieBarVisibilityHelper,
    private val checkBonus: CheckBonusUseCase,
    private val showNotificationOnboarding: CheckShouldShowNotificationOnboardingUseCase,
    private val checkBiometryLogin: BiometryLoginUseCase,
    private val shouldShowReview: ShouldShowReviewUseCase,
    private val areRgLimitsSetUseCase: AreRgLimitsSetUseCase,
    private val shouldShowTicketNotificationsDialog: ShouldShowTicketNotificationsUseCase,
    dispatchersProvider: DispatcherSet
) {
    /**
     * All handlers launch on this one scope, so each trigger returns at once and events from
     * different handlers may be inserted in any interleaving.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatchersProvider.defaultDispatcher)

    /**
     * Initializes the receiver and starts observing cookie bar visibility.
     * Automatically triggers EventCookies when the cookie bar should be shown.
     */
    init {
        // The cookie bar is checked before collecting so visibility is refreshed first; only true
        // values insert EventCookies, once for each true emission.
        scope.launch {
            cookieBarVisibilityHelper.checkCookieBar()
            cookieBarVisibilityHelper.visibility
                .filter { it }
                .collectLatest {
                    navEventsStorage.insertNavEvent(EventCookies)
                }
        }
    }

    /**
     * Handles app resume logic.
     * Checks for:
     * - Biometry login events (with delay)
     * - Hard update requirements (immediate)
     */
    private fun handleAppOnResume() {
        // Launched apart from the hard update check so that check is not held back by the biometry
        // delay; the hard update event can therefore arrive first.
        scope.launch {
            // the biometry login event is inserted only after a short delay
            checkBiometryLogin.invoke()?.let { event ->
                delay(delayDuration)
                navEventsStorage.insertNavEvent(event)
            }
        }
        scope.launch {
            checkForHardUpdate.invoke()?.let { event ->
                navEventsStorage.insertNavEvent(event)
            }
        }
    }

    /**
     * Handles app start by waiting for the initialization signal
     * and then for the first app start value.
     */
    private fun handleAppStart() {
        // Suspends until the start key is awaited and then until appStartFlow emits once; first()
        // stops collecting after that single value.
        scope.launch {
            eventTriggerDataSource.increaseAppStart()
            eventTriggerDataSource.getAppStartFlow().first()
        }
    }

    /**
     * Handles maintenance timer checks.
     * Inserts the maintenance event if the maintenance check returns one.
     */
    private fun handleMaintenanceTrigger() {
        scope.launch {
            checkMaintenanceUseCase.invoke()?.let { event ->
                navEventsStorage.insertNavEvent(event)
            }
        }
    }

    /**
     * Handles placed bet events.
     * Orchestrates:
     * - Bet confirmation snackbar
     * - App review dialog (if eligible)
     * - Ticket notifications dialog (if eligible)
     */
    private fun handlePlacedBet(betId: String?) {
        // One coroutine, so the snackbar is always inserted before either dialog; review and
        // ticket notifications are checked independently and both may be inserted for the same
        // bet.
        scope.launch {
            navEventsStorage.insertNavEvent(PlacedBetSnackbarEvent(betId))

            if (shouldShowReview.invoke()) {
                navEventsStorage.insertNavEvent(EventAppReview)
            }

            if (shouldShowTicketNotificationsDialog.invoke()) {
                navEventsStorage.insertNavEvent(TicketNotificationsDialogEvent)
            }
        }
    }

    /**
     * Handles user login events.
     * Performs a series of checks and events insertion:
     * - Responsible gaming limits status
     * - Cookie bar visibility (re-checks)
     * - Due diligence requirements
     * - User exclusion/restriction checks
     * - Popup banners to show
     * - Available user bonuses
     * - Notification onboarding (if applicable)
     */
    private fun handleUserLogin() {
        // Steps run in sequence in one coroutine, so the insertion order below is the order the
        // events reach the storage.
        scope.launch {
            val rgLimits = areRgLimitsSetUseCase.invoke()
            cookieBarVisibilityHelper.checkCookieBar()
            // Inserted on every login whether or not limits are set; the flag is carried in the
            // event.
            navEventsStorage.insertNavEvent(EventGameLimits(rgLimits))
            checkDueDiligence.invoke()?.let { event ->
                navEventsStorage.insertNavEvent(event)
            }
            // At most one of the exclusion or restriction events is inserted per login.
            when (checkPlayerExclusion.invoke()) {
                ExclusionStatus.PERMANENTLY_EXCLUDED -> navEventsStorage.insertNavEvent(EventPermanentlyExcluded)
                ExclusionStatus.TEMPORARILY_EXCLUDED -> navEventsStorage.insertNavEvent(EventTemporarilyExcluded)
                // User restriction is checked only if the player is not excluded
                else -> {
                    if (checkUserRestrictions.isExcluded()) {
                        navEventsStorage.insertNavEvent(EventUserRestrictions)
                    }
                }
            }
            fetchPopupBanner.invoke()?.let { banner ->
                navEventsStorage.insertNavEvent(EventPopupBanner(banner))
            }
            checkBonus.invoke()?.let { bonus ->
                navEventsStorage.insertNavEvent(EventBonus(bonus))
            }
            showNotificationOnboarding.invoke()?.let { event ->
                navEventsStorage.insertNavEvent(event)
            }
        }
    }

    /**
     * Main trigger dispatcher - routes incoming trigger events to the matching handlers.
     */
    fun trigger(trigger: TriggerEvent) =
        when (trigger) {
            AppStartEvent -> handleAppStart()
            MaintenanceTimerEvent -> handleMaintenanceTrigger()
            is PlacedBet -> handlePlacedBet(trigger.betId)
            UserLogin -> handleUserLogin()
            AppOnResumeEvent -> handleAppOnResume()
        }

    private companion object {
        /**
         * Wait between resolving the biometry login event and inserting it.
         */
        private val delayDuration = 2.seconds
    }
}
