/*
 * Shows a dialog that cannot be dismissed and waits for an answer from its view model. When the
 * answer event arrives, the answer is stored under KEY_DIALOG_ANSWER in the previous back-stack
 * entry's saved state, and the dialog navigates back.
 */
package cz.garrimex.sazkabet.user.pindialog

import android.os.Bundle
import android.view.View
import navigation.navigateBack
import app.databinding.AbstractPinDialogBinding
import app.user3.R
import androidx.navigation.fragment.findNavController
import ui.event.observeEvent

class WeakPinDialogFragment : HiltWeakPinDialog<AbstractPinDialogBinding, PinDialogViewModel>(app.user3.LayoutRes.DIALOG_WEAK_PIN, PinDialogViewModel::class) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Turns off dismissal by back press or outside touch, so an answer is the only way out of
        // the dialog.
        isCancelable = false
        observeNavigation()
    }

    private fun observeNavigation() = with(viewModel) {
        observeEvent(answers) { answer: Boolean -> onAnswered(answer) }
    }

    // Hands the answer back to the previous screen and closes the dialog.
    private fun onAnswered(answer: Boolean) {
        findNavController().apply {
            // With no previous entry the answer is dropped silently, but the dialog still
            // navigates back.
            previousBackStackEntry?.savedStateHandle?.set("KEY_DIALOG_ANSWER", answer)
            navigateBack()
        }
    }
}
