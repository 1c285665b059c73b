/*
 * Shows the permanent exclusion screen in Compose, collects the view model's state and routes the
 * screen's actions to the view model. One-shot events from the view model come back to this
 * fragment: a required OTP navigates with its payload, a plain unit event goes back, an unknown
 * outcome shows a snackbar, and a finished exclusion moves to the default destination.
 */
package cz.garrimex.sazkabet.user.panicbutton.permanentexclusion

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import cz.garrimex.sazkabet.user.panicbutton.otp.OtpPayload
import ui.event.observeEvent
import app.panicbutton3.bindPopAfterLogout
import navigation.navigateBack
import navigation.navigateTo
import app.snackbar.showSnackbarRes
import strings.StringResources

internal class PermanentExclusionFragment : PermanentExclusionFragmentBase() {
    private val viewModel by viewModels<PermanentExclusionViewModel>()

    private fun bindObservers() = with(viewModel) {
        observeEvent(otpRequiredEvent, ::navigateToOtp)
        observeEvent(unitEvent, ::popBackStack)
        observeEvent(unknownEvent, ::showSnackbar)
        observeEvent(excludedEvent, ::navigateAwayFromScreen)
    }

    /**
     * Takes Unit only to fit the type of the event it observes.
     */
    private fun showSnackbar(unit: Unit) {
        showSnackbarRes(
            StringResources.snackbarMessage
        ).show()
    }

    private fun navigateAwayFromScreen(unit: Unit) {
        val deeplink = PermanentExclusionDirections.actionToDefault()
        findNavController().navigateTo(deeplink)
    }

    private fun navigateToOtp(payload: OtpPayload) {
        findNavController().navigateTo(PermanentExclusionDirections.actionToOtp(payload))
    }

    private fun popBackStack(unit: Unit) {
        findNavController().navigateBack()
    }

    @Composable
    override fun ComposeScreen() {
        // Collected with lifecycle awareness, so updates stop while the fragment's lifecycle is
        // below started.
        val state by viewModel.state.collectAsStateWithLifecycle()

        PermanentExclusionScreen(
            state = state,
            onRequestOtp = viewModel::onConfirm,
            onAcceptTermsEndConditionsClicked = viewModel::toggleCheckbox,
            onNavigateBack = viewModel::onCancel,
            retry = viewModel::fetchScreenConfig,
        )
    }

    /**
     * Event observers and the pop after logout are bound here, once each time the view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindObservers()
        bindPopAfterLogout(viewModel)
    }
}
