/*
 * Hosts the PriveVik settings Compose screen and turns its view model's one-shot events into
 * navigation. The screen's callbacks call straight into the view model. Three events open a
 * PriveVik flow through one shared action, one pops the back stack, and option items refresh on
 * each resume.
 */
package cz.garrimex.sazkabet.settings.privevik

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import cz.garrimex.sazkabet.user.model.enums.PriveVikFlowType
import ui.event.observeEvent
import navigation.navigateBack
import navigation.navigateTo

class PriveVikSettingsFragment : PriveVikSettingsFragmentBase() {

    private val viewModel: PriveVikSettingsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to the view lifecycle, so the observer goes away with the view and a recreated
        // view registers a new one; it also gets onResume on first display, giving an initial
        // refresh.
        viewLifecycleOwner.lifecycle.addObserver(ResumeObserver())

        // Each event maps to a fixed flow type: back events open CHANGE_PIN, failed enables open
        // BIOMETRY and blocked removals open ONBOARDING.
        observeEvent(viewModel.backEvents) {
            navigateToChangePin(findNavController())
        }

        observeEvent(viewModel.enableFailedEvents) {
            navigateToBiometry(findNavController())
        }

        observeEvent(viewModel.removeBlockedEvents) {
            navigateToOnboarding(findNavController())
        }

        observeEvent(viewModel.openOnStartupEvents) {
            navigateUp(findNavController())
        }
    }

    @Composable
    override fun ComposeScreen() {
        // Collected only while the lifecycle is at least STARTED, so state stops being read while
        // the fragment is not visible.
        val state by viewModel.state.collectAsStateWithLifecycle()

        PriveVikSettingsScreen(
            state = state,
            onFirstToggle = viewModel::onRemoveActivationClick,
            onAction = viewModel::onBackClick,
            onSecondToggle = viewModel::onPriveVikToggle,
            onThirdToggle = viewModel::onOpenOnStartupChanged
        )
    }

    private fun navigateToOnboarding(navController: NavController) =
        navigateToPriveVikFlow(navController, PriveVikFlowType.ONBOARDING)

    private fun navigateToChangePin(navController: NavController) =
        navigateToPriveVikFlow(navController, PriveVikFlowType.CHANGE_PIN)

    private fun navigateToBiometry(navController: NavController) =
        navigateToPriveVikFlow(navController, PriveVikFlowType.BIOMETRY)

    private fun navigateUp(navController: NavController) {
        navController.navigateBack()
    }

    /**
     * Every flow type goes through PriveVikActions.actionToPriveVik, so each flow's destination is
     * chosen in one place.
     */
    private fun navigateToPriveVikFlow(navController: NavController, flowType: PriveVikFlowType) =
        navController.navigateTo(PriveVikActions.actionToPriveVik(flowType))

    /**
     * Inner so it can reach the fragment's viewModel; the refresh runs on every resume, such as
     * after returning from a PriveVik flow opened here.
     */
    private inner class ResumeObserver : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            viewModel.refreshOptionItems()
        }
    }
}
