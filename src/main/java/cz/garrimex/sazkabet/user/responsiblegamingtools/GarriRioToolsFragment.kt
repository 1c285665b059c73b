/*
 * Shows a Compose screen of gaming tools and turns the view model's one-shot events into
 * navigation and click analytics. Each tap goes straight to a view model handler. The view model
 * answers with an event, which observeEvents (registered in onViewCreated) maps to a navigation
 * call; some of these also log a button click through autoTracker. Screen-view tracking is
 * attached before the events are observed, and onResume tells the view model each time the
 * fragment resumes.
 */
package cz.garrimex.sazkabet.user.responsiblegamingtools

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.analytics.AnalyticsProvider
import app.analytics.EventGroup
import app.analytics.screen.BaseScreen
import app.analytics3.CustomEvent
import app.model.ScreenType
import app.tracking3.AutoTracker
import destinations.DestinationIds
import gamingtools.GarriRioToolsScreen
import gamingtools.GarriRioToolsViewModel
import javax.inject.Inject
import navigation.navigateBack
import app.navigation3.navigateToDirectionsSafely
import navigation.navigateTo
import observers.observeFlow
import widgets.open

class GarriRioToolsFragment : BaseGarriRioToolsFragment() {
    private val viewModel: GarriRioToolsViewModel by viewModels()
    /**
     * As a lateinit field, reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var autoTracker: AutoTracker
    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the view model hears about each return to
        // this screen.
        viewModel.onScreenResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to viewLifecycleOwner, so tracking follows the view's lifecycle; the screen view
        // goes to the three listed providers as myAccount.
        autoTracker.attach(
            viewLifecycleOwner,
            BaseScreen(
                screenType = ScreenType.ACCOUNT,
                screenName = "myAccount",
                executorIds = setOf(
                    AnalyticsProvider.ATI,
                    AnalyticsProvider.LOGGING,
                    AnalyticsProvider.FACEBOOK
                ),
                measurementOption = EventGroup.SCREEN_VIEW,
            ),
        )

        observeEvents()
    }

    private fun observeEvents() {
        // The widget key is checked for click tracking before it is opened; keys other than
        // netloss and rglimits open without a tracked click.
        observeFlow(this, viewModel.openWidgetEvent) { widget ->
            handleWidget(widget = widget)
            findNavController().open(widget = widget)
        }
        observeFlow(this, viewModel.openGamingOverviewEvent) {
            findNavController().navigateToDirectionsSafely(GarriRioToolsFragmentDirections.actionToGamingOverview())
            trackClick(label = "Gaming overview")
        }
        observeFlow(this, viewModel.openPermanentExclusionEvent) {
            // The event payload is passed as the argument of the generated permanent-exclusion
            // directions.
            findNavController().navigateToDirectionsSafely(
                GarriRioToolsFragmentDirections.actionToPermanentExclusion(it),
            )
            trackClick(label = "Permanent Exclusion")
        }
        // Navigates to a fixed destination id, ignores the payload and tracks no click.
        observeFlow(this, viewModel.navigateToDestinationEvent) {
            findNavController().navigateTo(
                directionId = DestinationIds.destination,
            )
        }
        observeFlow(this, viewModel.closeEvent) { findNavController().navigateBack() }
    }

    private fun trackClick(label: String) {
        // activity may be null once the fragment is detached, so the scope passed can be null;
        // each click is sent as category button and action click.
        autoTracker.trackEvent(
            activity?.lifecycleScope,
            CustomEvent(
                category = "button",
                action = "click",
                label = label,
            ),
        )
    }

    private fun handleWidget(widget: String) {
        // Only these two keys are tracked; any other key matches no branch and does nothing.
        when(widget) {
            "netloss" -> trackClick("Winnings and losses overview")
            "rglimits" -> trackClick("Gaming limits settings")
        }
    }

    @Composable
    override fun ComposeScreen() {
        // The by delegate means each read of state reflects the latest collected value, and a
        // change triggers recomposition.
        val state by viewModel.state.collectAsStateWithLifecycle()

        // Callbacks are bound references, so the screen never calls navigation itself; results
        // come back through observeEvents.
        GarriRioToolsScreen(
            state = state,
            onGameLimitsClicked = viewModel::onGameLimitsClicked,
            onGameOverviewClicked = viewModel::onGameOverviewClicked,
            onNetLossClicked = viewModel::onNetLossClicked,
            onPermanentExclusionClicked = viewModel::onPermanentExclusionClicked,
        )
    }
}
