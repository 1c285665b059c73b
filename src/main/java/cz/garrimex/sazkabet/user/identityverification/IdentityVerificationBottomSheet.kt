/*
 * Shows a bottom sheet that asks the user to verify their identity, passing its two button clicks
 * to the view model and acting on the events the view model emits. A verification request
 * navigates to the redirection screen and drops this sheet from the back stack. A close request
 * pops the sheet instead. The frameless style is set in onCreate, before the view exists.
 */
package cz.garrimex.sazkabet.user.identityverification

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions

import app.R

import ui.event.observeEvent

import composeui.BaseComposeBottomSheetFragment
import identity.IdentityVerificationSheetContent
import identity.IdentityVerificationViewModel

import navigation.navigateTo
import app.navigation3.popBackStackOrFail

import ui.R as UiR

class IdentityVerificationBottomSheet : BaseComposeBottomSheetFragment() {

    @Composable
    override fun ComposeScreen() {
        IdentityVerificationSheetContent(
            onButtonClick = viewModel::onIdentityVerificationClicked,
            onCancelButtonClick = viewModel::onCloseClicked
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must be called in onCreate, before the dialog is created, or the style is not
        // applied.
        setStyle(STYLE_NO_FRAME, UiR.style.BottomSheetDialogTheme)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeEvent(viewModel.verificationRequested) {
            val directions = IdentityVerificationBottomSheetDirections.actionToIdentityVerificationRedirection()
            findNavController().navigateTo(
                directions,
                navOptions {
                    // Remove this sheet from the back stack when leaving it
                    popUpTo(R.id.identityVerificationBottomSheetFragment) {
                        // Inclusive also pops the sheet's own entry, so pressing back after the
                        // redirection does not reopen it.
                        inclusive = true
                    }
                }
            )
        }

        observeEvent(viewModel.closeRequested) {
            findNavController().popBackStackOrFail()
        }
    }

    /**
     * The view model is scoped to this fragment and created lazily on first access, whether from
     * ComposeScreen or onViewCreated.
     */
    private val viewModel: IdentityVerificationViewModel by viewModels()
}
