/*
 * Shows the due diligence content as a frameless bottom sheet whose dismiss and retry buttons call
 * the view model. It then turns that model's two event streams into navigation.
 */
package cz.garrimex.sazkabet.user.duediligence

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import composeui.BaseComposeBottomSheetFragment
import designsystem.R
import user.duediligence.dueDiligenceContent
import user.duediligence.DueDiligenceViewModel
import ui.event.observeEvent
import navgraph.R as NavGraphR
import navigation.navigateBack
import widgets.open

class DueDiligenceBottomSheet : BaseComposeBottomSheetFragment() {

    private val viewModel: DueDiligenceViewModel by viewModels()

    @Composable
    override fun ComposeScreen() {
        dueDiligenceContent(
            viewModel::dismiss,
            viewModel::retry
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so it takes effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomSheetStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeEvent(viewModel.dismissFlow) {
            // The sheet is popped first, then the verification route opens. Its inclusive popUpTo
            // removes entries up to and including popUpDestination, so Back does not return to
            // them.
            findNavController().navigateBack()
            findNavController().open(
                "due-diligence-verification",
                navOptions {
                    popUpTo(NavGraphR.id.popUpDestination) {
                        inclusive = true
                    }
                }
            )
        }

        // Retry only closes the sheet and leaves navigation to the screen beneath it.
        observeEvent(viewModel.retryFlow) {
            findNavController().navigateBack()
        }
    }
}
