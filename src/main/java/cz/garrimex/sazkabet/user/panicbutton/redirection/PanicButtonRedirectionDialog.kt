/*
 * Shows an illustration-only dialog that waits for the view model to report the user's exclusion
 * state and then leaves for the matching screen. Observers are registered once the view exists.
 * Each of the five view-model events maps to one navigation call, so the dialog keeps no state of
 * its own beyond the view model.
 */
package cz.garrimex.sazkabet.user.panicbutton.redirection

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.compose.components.OnboardingIllustration
import cz.garrimex.sazkabet.user.panicbutton.countdown.CountdownUseCase
import dagger.hilt.android.AndroidEntryPoint
import designsystem.DividerColorRes
import ui.event.observeEvent
import navigation.navigateBack
import app.navigation3.navigateToDirectionsSafely

@AndroidEntryPoint
class PanicButtonRedirectionDialog : HiltPanicButtonRedirectionDialog() {

    private val viewModel: PanicButtonRedirectionViewModel by viewModels()

    private fun observeNavigation() {
        observeEvent(viewModel.notExcluded) {
            findNavController().navigateToDirectionsSafely(PanicButtonRedirectionDirections.actionToOptionB())
        }
        observeEvent(viewModel.temporarilyExcluded) {
            // A temporary exclusion opens the countdown in its INTRO use case, passed as the
            // action's usecase argument.
            findNavController().navigateToDirectionsSafely(
                PanicButtonRedirectionDirections.actionToCountdown(CountdownUseCase.INTRO)
            )
        }
        // This event is raised straight from the view model's init when to_permanent was true,
        // without any status lookup.
        observeEvent(viewModel.intro) {
            findNavController().navigateToDirectionsSafely(PanicButtonRedirectionDirections.actionToOptionC())
        }
        observeEvent(viewModel.permanentlyExcluded) {
            findNavController().navigateToDirectionsSafely(PanicButtonRedirectionDirections.actionToOptionD())
        }
        observeEvent(viewModel.featureDisabled) {
            // This is reached both for a disabled feature and from the view model's second block,
            // so in either case the dialog just goes back.
            findNavController().navigateBack()
        }
    }

    @Composable
    override fun ComposeScreen() {
        OnboardingIllustration()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeNavigation()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The dialog's window can be null, hence the safe call; in that case no background is set.
        dialog.window?.setBackgroundDrawableResource(DividerColorRes.dialogBackground)
        return dialog
    }
}
