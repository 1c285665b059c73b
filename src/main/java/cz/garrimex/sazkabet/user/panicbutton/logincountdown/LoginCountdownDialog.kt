package cz.garrimex.sazkabet.user.panicbutton.logincountdown

import navigation.navigateBack
import ui.links.openUrl
import ui.theme.AppTheme
import ui.event.observeEvent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.view.View

class LoginCountdownDialog : LoginCountdownFragmentBase() {

    private val viewModel by viewModels<LoginCountdownViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()
    }

    private fun observeEvents() {
        observeEvent(viewModel.closeEvent) { navigateBack() }
        // The copy event carries a URL string, which is passed to openUrl on the host activity.
        observeEvent(viewModel.copyEvent) { openLink(it) }
    }

    private fun navigateBack() {
        findNavController().navigateBack()
    }

    private fun openLink(link: String) {
        // requireActivity throws if the dialog is detached when the event arrives.
        requireActivity().openUrl(link)
    }

    @Composable
    override fun ComposeScreen() {
        // Collection pauses below the STARTED lifecycle state, so a hidden dialog stops collecting
        // state.
        val state by viewModel.state.collectAsStateWithLifecycle()

        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.surface.background,
        ) {
            // User actions go to the ViewModel; navigation happens only through the observed
            // events.
            RenderLoginCountdown(
                state = state,
                closeDialog = viewModel::onCloseClicked,
                showMoreInfo = viewModel::onMoreInfoClicked,
                fetchScreenConfig = viewModel::fetchScreenConfig,
            )
        }
    }
}
