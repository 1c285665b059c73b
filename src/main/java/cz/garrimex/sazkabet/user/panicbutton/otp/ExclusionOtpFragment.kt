/*
 * Shows the OTP confirmation step for an exclusion and turns the view model's one-shot events into
 * UI actions: an error becomes a snackbar, a countdown event opens the countdown screen with its
 * use case, and confirmation navigates back. The Compose screen renders the view model's state and
 * sends input, resend, confirm and retry to the view model. Observers are bound in onViewCreated,
 * once the view exists.
 */
package cz.garrimex.sazkabet.user.panicbutton.otp

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import base.ResultUtils
import ui.event.observeEvent
import app.panicbutton3.bindPopAfterLogout
import app.navigation3.navigateToDirectionsSafely
import resources.StringResources
import app.snackbar.showSnackbar

class ExclusionOtpFragment : ResultUtils() {

    private val viewModel: ExclusionOtpViewModel by viewModels()

    private fun bindObservers() {
        with(viewModel) {
            // Backend errors carry their own text, and Unknown falls back to the generic error
            // string, so every error type shows a message.
            observeEvent(events) { otpError ->
                val error = when (otpError) {
                    is BackendType.Backend -> otpError.string
                    BackendType.Unknown -> getString(StringResources.genericError)
                }

                showSnackbar(error).show()
            }

            observeEvent(countdownEvents) { countdownUseCase ->
                findNavController().navigateToDirectionsSafely(
                    OtpActions.actionToCountdown(countdownUseCase)
                )
            }

            observeEvent(confirmedEvents) {
                findNavController().navigateToDirectionsSafely(OtpActions.actionBack())
            }
        }
    }

    @Composable
    override fun ComposeScreen() {
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
        // the screen does not take updates while it is in the background.
        val state by viewModel.state.collectAsStateWithLifecycle()
        StateContainer(
            state = state,
            onOtpChanged = viewModel::onOtpChanged,
            onResend = viewModel::resendOtp,
            onConfirm = viewModel::onOtpConfirmed,
            onRetry = viewModel::fetchScreenConfig,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindObservers()
        bindPopAfterLogout(viewModel)
    }
}
