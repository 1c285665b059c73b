/*
 * Shows the long-exclusion screen in Compose, driven by the view model's state, and turns the view
 * model's one-shot events into navigation or a snackbar. An OTP request opens the OTP screen, and
 * a payload event reopens this destination with a new LongExclusionPayload. A dismiss goes to the
 * default destination, an unknown result shows a message, and a finished exclusion opens the
 * countdown. The event observers are bound in onViewCreated, ahead of bindPopAfterLogout.
 */
package cz.garrimex.sazkabet.user.panicbutton.longexclusion

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import app.snackbar.showSnackbarRes
import cz.garrimex.sazkabet.user.panicbutton.countdown.CountdownUseCase
import cz.garrimex.sazkabet.user.panicbutton.otp.OtpPayload
import app.panicbutton3.bindPopAfterLogout
import app.navigation3.navigateToDirectionsSafely
import resources.StringResources
import ui.event.observeEvent

class LongExclusionFragment : LongExclusionFragmentBase() {

    /**
     * The viewModels delegate scopes the view model to this fragment, so its state and pending
     * events outlive configuration changes.
     */
    private val viewModel by viewModels<LongExclusionViewModel>()

    /**
     * Maps each view-model event to exactly one reaction, so every outcome of a submit or fetch
     * leads to one destination or to the snackbar.
     */
    private fun bindObservers() {
        observeEvent(viewModel.otpRequiredEvent) {
            navigateToOtp(it)
        }
        observeEvent(viewModel.payloadEvent) {
            navigateWithPayload(it)
        }

        observeEvent(viewModel.dismissEvent) {
            navigateToSuccess()
        }

        observeEvent(viewModel.unknownEvent) {
            showMessageSnackbar()
        }

        observeEvent(viewModel.excludedEvent) {
            navigateToCountdown()
        }
    }

    private fun navigateToOtp(payload: OtpPayload) {
        findNavController().navigateToDirectionsSafely(LongExclusionFragmentDirections.actionToOtp(payload))
    }

    /**
     * Navigates to the long-exclusion destination again, with the payload as the new screen's
     * required argument.
     */
    private fun navigateWithPayload(payload: LongExclusionPayload) {
        findNavController().navigateToDirectionsSafely(
            LongExclusionFragmentDirections.actionToLongExclusion(payload)
        )
    }

    private fun navigateToSuccess() {
        findNavController().navigateToDirectionsSafely(LongExclusionFragmentDirections.actionToDefault())
    }

    private fun showMessageSnackbar() {
        showSnackbarRes(StringResources.snackbarMessage).show()
    }

    /**
     * The countdown is always opened with the LONGER use case, whatever payload this screen was
     * given.
     */
    private fun navigateToCountdown() {
        findNavController().navigateToDirectionsSafely(
            LongExclusionFragmentDirections.actionToCountdown(CountdownUseCase.LONGER)
        )
    }


    @Composable
    override fun ComposeScreen() {
        // collectAsStateWithLifecycle collects the state only while the lifecycle is at least
        // STARTED, and it recomposes the screen on each new value.
        val state by viewModel.state.collectAsStateWithLifecycle()

        stateContainer(
            state = state,
            onBackClick = viewModel::submitSelectedPeriod,
            onRetryClick = viewModel::handleBack,
            onCancelClick = viewModel::fetchScreenConfig,
            onStateItemSelected = viewModel::selectPeriod
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindObservers()
        bindPopAfterLogout(viewModel)
    }

}
