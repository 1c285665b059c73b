/*
 * Hosts a Compose screen inside a dialog fragment. The view model's state flow is collected with
 * lifecycle awareness and drawn by the imported composable. Group and close clicks are forwarded
 * to the view model, and each event on its refresh stream dismisses the dialog.
 */
package cz.garrimex.sazkabet.betting.jalvedor.ui.selectgroup

import android.os.Bundle
import android.view.View
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import composeui.BaseComposeDialogFragment
import app.selectgroup.SelectCombiGroupViewModel
import app.selectgroup.SelectCombiGroupDialog as showState
import ui.event.observeEvent
import ui.theme.AppTheme

class SelectCombiGroupDialog : BaseComposeDialogFragment() {
    private val viewModel : SelectCombiGroupViewModel by viewModels()

    @Composable
    override fun ComposeScreen() {
        val state by viewModel.state.collectAsStateWithLifecycle()

        Surface(
            color = AppTheme.colors.background.primary,
            shape = AppTheme.shapes.dialog,
        ) {
            // Imported under an alias because it shares this class's name. Closing calls refresh
            // rather than dismissing directly.
            showState(
                state = state,
                onGroupClick = viewModel::onGroupSelected,
                onCloseClick = viewModel::refresh
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Within this class, dismissal happens only through this event stream, not from the close
        // click itself.
        observeEvent(viewModel.refreshEvents) { onResultDismiss() }
    }

    private fun onResultDismiss() = dismiss()
}
