/*
 * observeNavEvents ties the controller's event stream to onNavEvent, which picks one action per
 * event type. Most branches navigate by destination id or by a NavigationActions direction. The
 * cookie and snackbar branches show UI in place and later call resumeEvents. That call reports the
 * navController's current destination back to navEventsController, so the queue continues from
 * wherever navigation stands once the shown item is gone.
 */
package app.events

import android.content.Context
import androidx.navigation.NavController
import app.auth.util.BiometryDialogComposer
import app.biometry.BiometryAuthenticator
import app.di.NavigationActions
import app.snackbar.SnackbarHost
import app.snackbar.showSnackbarInHost
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import consent.BravoVelView
import cz.garrimex.sazkabet.R
import cz.garrimex.sazkabet.nointernet.NoInternetSource
import cz.garrimex.sazkabet.user.gamelimits.RgLimitsStatus
import dagger.Lazy
import deeplink.DeepLinks
import ui.base.BaseBindingActivity

/**
 * Shows the events that the queue dispatches on the main screen: navigates to their screen or
 * dialog, or shows their snackbar, popup or biometric prompt. Events shown in place (cookies,
 * snackbars) hold the queue until they are dismissed; then the queue resumes on the current
 * destination.
 */
class NavEventsObserver(
    private val context: Context,
    private val activity: BaseBindingActivity<*, *>,
    private val navController: NavController,
    private val navEventsController: NavEventsController,
    private val authenticator: BiometryAuthenticator,
    private val biometryDialogComposer: Lazy<BiometryDialogComposer>,
    private val cookiesDelegate: BravoVelView,
) {

    /**
     * Nothing reaches onNavEvent until this is called; delivery then follows whatever lifecycle
     * handling the activity's observeEvent applies.
     */
    fun observeNavEvents() {
        activity.observeEvent(navEventsController.getNavEvents(), ::onNavEvent)
    }

    /**
     * Bare names match single-object events by equality, while is-branches match classes whose
     * data is passed on to a NavigationActions builder or snackbar helper.
     */
    private fun onNavEvent(event: NavigationEvent) {
        when (event) {
            EventAppReview -> navController.navigate(R.id.reviewOnboardingDestination)
            // The composer is fetched from its Lazy only when this event arrives; a successful
            // prompt goes to the authenticator.
            EventBiometryLogin -> biometryDialogComposer.get().show(
                activity = activity,
                lifecycle = activity.lifecycle,
                onSuccess = authenticator::onAuthenticated,
            )
            is EventBonus -> navController.navigate(NavigationActions.toBonus(event.bonus))
            EventCookies -> {
                // The listener is in place before show, so whenever the cookie bar reports back,
                // the queue resumes.
                cookiesDelegate.setListener { resumeEvents() }
                cookiesDelegate.show()
            }
            is EventGameLimits -> showGameLimitsSnackbar(event.rgLimitsState)
            is EventHardMaintenance -> navController.navigate(NavigationActions.mainToHardMaintenance(event.hardMaintenance.text))
            // With inclusive true, the hard-maintenance destination itself is removed along with
            // anything above it; if it is not on the back stack, nothing is popped.
            EventHideMaintenance -> navController.popBackStack(R.id.hardMaintenanceDestination, true)
            EventNoInternet -> navController.navigate(NavigationActions.mainToNoInternet(NoInternetSource.MAIN))
            EventNotificationsOnboarding -> navController.navigate(R.id.notificationsOnboardingDestination)
            EventPermanentlyExcluded -> navController.navigate(R.id.permanentlyExcludedDestination)
            is EventPopupBanner -> navController.navigate(NavigationActions.toPopupBanner(event.banner))
            is EventSoftMaintenance -> navController.navigate(NavigationActions.mainToSoftMaintenance(event.softMaintenance.text))
            EventTemporarilyExcluded -> navController.navigate(R.id.loginCountdownDestination)
            is EventUpdate -> navController.navigate(NavigationActions.mainToUpdate(event.update))
            EventUserDueDiligenceVerification -> navController.navigate(R.id.dueDiligenceDestination)
            EventUserRestrictions -> navController.navigate(R.id.restrictionsDestination)
            TicketNotificationsDialogEvent -> navController.navigate(R.id.ticketNotificationsDestination)
            is PlacedBetSnackbarEvent -> showPlacedBetSnackbar(event.betId)
        }
    }

    /**
     * Only a player with no limits set is offered to set them.
     */
    private fun showGameLimitsSnackbar(status: RgLimitsStatus) {
        // No snackbar is shown for any other status, so no dismissal would ever resume the queue;
        // it is resumed here directly instead.
        if (status != RgLimitsStatus.RG_LIMITS_UNSET) {
            resumeEvents()
            return
        }
        // Tapping the action navigates to the limits screen, and the dismissal that follows
        // resumes the queue through the callback in showSnackbar.
        showSnackbar(R.string.main_game_limits_snackbar, R.string.main_game_limits_snackbar_action) {
            navController.navigate(R.id.limitsDestination)
        }
    }

    private fun showPlacedBetSnackbar(betId: String?) {
        // A null betId gives a snackbar with no action, so the empty lambda is never called.
        if (betId == null) {
            showSnackbar(R.string.main_bet_placed_snackbar, null) {}
            return
        }
        showSnackbar(R.string.main_bet_placed_snackbar, R.string.main_bet_placed_snackbar_action) {
            navController.navigate(DeepLinks.betDetails(betId, true))
        }
    }

    private fun showSnackbar(message: Int, action: Int?, onAction: () -> Unit) {
        // The activity must implement SnackbarHost, or this cast throws ClassCastException.
        val host = activity as SnackbarHost
        val snackbar = host.showSnackbarInHost(context.getString(message), Snackbar.LENGTH_LONG)
        if (action != null) {
            // Tapping the action also dismisses the snackbar, so onAction is followed by the
            // dismissal callback.
            snackbar.setAction(action) { onAction() }
        }
        // The callback is added before show, so every dismissal (timeout, swipe, action or
        // replacement) resumes the queue.
        snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            // The dismissal event code is ignored; all reasons are handled alike.
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                resumeEvents()
            }
        })
        snackbar.show()
    }

    private fun resumeEvents() {
        // The id is read at resume time, so if a snackbar action navigated, the controller gets
        // the new destination; it gets null when there is no current destination.
        navEventsController.onCurrentDestinationChanged(navController.currentDestination?.id)
    }
}
