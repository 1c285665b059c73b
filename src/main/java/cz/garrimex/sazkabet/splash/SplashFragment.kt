/*
 * Hosts the splash Compose screen and turns one-shot view-model events into navigation or
 * analytics calls. onViewCreated subscribes to six event streams and attaches the auto tracker to
 * the view lifecycle. ComposeScreen draws the animation from animationsState and hands two
 * animation callbacks back to the view model. The main route carries push extras from the
 * launching intent and then finishes the activity, while the update, no-internet and onboarding
 * routes go through SplashFragmentDirections.
 */
package cz.garrimex.sazkabet.splash

import app.analytics.AnalyticsProvider
import app.analytics.EventGroup
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.di.PushActions
import cz.garrimex.sazkabet.nointernet.NoInternetSource
import cz.garrimex.sazkabet.update.model.Update
import app.analytics3.CustomEvent
import javax.inject.Inject
import app.model.ScreenType
import ui.event.observeEvent
import app.navigation3.navigateToDirectionsSafely
import app.pushes.PushPayloadMapper
import app.analytics.screen.BaseScreen
import splash.BaseComposeFragment
import splash.SplashFragmentViewModel
import splash.SplashScreen
import app.tracking3.AutoTracker

class SplashFragment : BaseComposeFragment() {

    @Inject
    lateinit var dorsalinRemoteMessageParser: PushPayloadMapper

    @Inject
    lateinit var autoTracker: AutoTracker

    private val viewModel by viewModels<SplashFragmentViewModel>()

    /**
     * Each event has exactly one handler: maintenanceEvent opens the no-internet screen,
     * errorEvent opens onboarding, and selteMexEvent and animationEndEvent only send analytics.
     */
    private fun observeEvents() {
        observeEvent(viewModel.navigateNextEvent, { navigateToMain(it) })
        observeEvent(viewModel.updateEvent, { navigateToUpdate(it) })
        observeEvent(viewModel.maintenanceEvent, { navigateToNoInternet(it) })
        observeEvent(viewModel.errorEvent, { navigateToOnboarding(it) })
        observeEvent(viewModel.selteMexEvent, { trackShowScreen(it) })
        observeEvent(viewModel.animationEndEvent, { trackCloseByCross(it) })
    }

    private fun navigateToMain(it: Unit) {
        // Reads the activity's launch intent extras, so a splash opened with push data passes that
        // payload on to the main destination.
        val pushPayload = dorsalinRemoteMessageParser.fromBundle(requireActivity().intent.extras)
        findNavController().navigateToDirectionsSafely(
            PushActions.toMain(pushPayload),
        )
        // Finishing after the navigation call ensures the splash activity does not stay behind the
        // main destination.
        requireActivity().finish()
    }

    private fun navigateToUpdate(it: Update) {
        findNavController().navigateToDirectionsSafely(
            SplashFragmentDirections.actionToUpdate(it)
        )
    }

    private fun navigateToNoInternet(it: Unit) {
        findNavController().navigateToDirectionsSafely(
            SplashFragmentDirections.actionToNoInternet(
                NoInternetSource.SPLASH,
            )
        )
    }

    private fun navigateToOnboarding(it: Unit) {
        findNavController().navigateToDirectionsSafely(
            SplashFragmentDirections.actionToOnboarding()
        )
    }

    private fun trackShowScreen(it: Unit) {
        // activity may be null, so the scope passed can be null; both handlers share the category
        // and differ only in action.
        autoTracker.trackEvent(
            activity?.lifecycleScope,
            CustomEvent(category = "18screen", action = "show")
        )
    }

    private fun trackCloseByCross(it: Unit) {
        autoTracker.trackEvent(
            activity?.lifecycleScope,
            CustomEvent(category = "18screen", action = "closeByCross")
        )
    }

    @Composable
    override fun ComposeScreen() {
        // The lifecycle-aware collection stops updates while the view is below STARTED; selteMex
        // from the latest state is the animation shown.
        val state =
            viewModel.animationsState.collectAsStateWithLifecycle()
        SplashScreen(
            lottieModel = state.value.selteMex,
            onAnimationEnd = viewModel::onAnimationEnded,
            onAnimationFullySeen = viewModel::onLottieAnimationStarted
        )
    }

    @Composable
    override fun surfaceBackground(): Color {
        return Color.Transparent
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()
        // Binds screen tracking to the view lifecycle as a WELCOME screen view named splashScreen,
        // sent to the ATI, logging and Facebook providers.
        autoTracker.attach(
            lifecycleOwner = viewLifecycleOwner,
            screen = BaseScreen(
                screenType = ScreenType.WELCOME,
                screenName = "splashScreen",
                measurementOption = EventGroup.SCREEN_VIEW,
                executorIds = setOf(
                    AnalyticsProvider.ATI,
                    AnalyticsProvider.LOGGING,
                    AnalyticsProvider.FACEBOOK
                )
            )
        )
    }
}
