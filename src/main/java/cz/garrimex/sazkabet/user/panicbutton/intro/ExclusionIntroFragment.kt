/*
 * Hosts the exclusion intro screen. It draws Compose UI from the view model's state and reacts to
 * one-shot view model events by navigating or showing a snackbar. onViewCreated sets up the event
 * observers and the logout binding, while ComposeScreen forwards the three button clicks back to
 * the same view model.
 */
package cz.garrimex.sazkabet.user.panicbutton.intro

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import cz.garrimex.sazkabet.user.panicbutton.countdown.CountdownUseCase
import ui.event.observeEvent
import app.panicbutton3.bindPopAfterLogout
import app.navigation3.navigateToDirectionsSafely
import resources.R
import app.snackbar.showSnackbarRes

class ExclusionIntroFragment : ExclusionIntroFragmentBase() {

    /**
     * The view model is scoped to this fragment, so state and events survive configuration
     * changes.
     */
    private val viewModel by viewModels<ExclusionIntroViewModel>()

    private fun observeEvents() {
        observeEvent(viewModel.otpRequiredEvent) { otpPayload ->
            findNavController().navigateToDirectionsSafely(ExclusionIntroDirections.toOtpAction(otpPayload))
        }
        observeEvent(viewModel.unknownEvent) {
            // Any unknown outcome shows only a generic snackbar, and the user stays on this
            // screen.
            showSnackbarRes(R.string.snackbar_message).show()
        }
        observeEvent(viewModel.excludedEvent) {
            // The excluded path always starts the countdown with the DEFAULT use case.
            findNavController().navigateToDirectionsSafely(
                ExclusionIntroDirections.toCountdownAction(
                    CountdownUseCase.DEFAULT
                )
            )
        }
    }

    @Composable
    override fun ComposeScreen() {
        // Collection pauses while the lifecycle is below STARTED, so state does not update in the
        // background.
        val state by viewModel.state.collectAsStateWithLifecycle()
        // The secondary button re-fetches the screen config, and the tertiary button toggles the
        // expanded state.
        StateContainer(
            state,
            onPrimaryClick = viewModel::onContinueClick,
            onSecondaryClick = viewModel::fetchScreenConfig,
            onTertiaryClick = viewModel::toggleExpanded,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeEvents()
        bindPopAfterLogout(viewModel)
    }
}
