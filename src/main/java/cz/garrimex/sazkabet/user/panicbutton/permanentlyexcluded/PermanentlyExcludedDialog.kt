/*
 * Shows the permanently-excluded screen as a full-screen Compose dialog whose content is driven by
 * the view model's state. Confirm, more-info and retry actions are passed to the view model, and
 * one-shot events sent back from it are handled here. Screen events close the dialog, and
 * more-info URL events open a link.
 */
package cz.garrimex.sazkabet.user.panicbutton.permanentlyexcluded

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import ui.event.observeEvent
import navigation.navigateBack
import ui.theme.AppTheme
import links.ActivityLinks

class PermanentlyExcludedDialog : HiltPermanentlyExcludedDialog() {

    /**
     * The default viewModels() delegate scopes the view model to this dialog, so its state
     * survives configuration changes.
     */
    private val viewModel by viewModels<PermanentlyExcludedViewModel>()

    @Composable
    override fun ComposeScreen() {
        // Collection pauses while the lifecycle is below STARTED, so the UI stops following state
        // changes while it is hidden.
        val screenState = viewModel.state.collectAsStateWithLifecycle()

        Surface(
            modifier = Modifier.fillMaxSize(),
            color = AppTheme.colors.background.primary
        ) {
            StateContainer(
                state = screenState.value,
                onConfirm = viewModel::clearScreenEvent,
                onMoreInfo = viewModel::showMoreInfo,
                onRetry = viewModel::fetchScreenConfig
            )
        }
    }

    private fun observeEvents() {
        observeEvent(viewModel.screenEvents) {
            // The event payload is ignored, so any emission closes the dialog.
            findNavController().navigateBack()
        }

        observeEvent(viewModel.moreInfoUrl) {
            ActivityLinks.open(requireActivity(), it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered each time the view is created, after super has finished setting
        // up the view.
        observeEvents()
    }
}
