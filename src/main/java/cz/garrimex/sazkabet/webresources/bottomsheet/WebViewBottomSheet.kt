/*
 * Shows a web screen driven by a fragment-scoped view model inside a bottom sheet dialog, and
 * passes the page and navigation callbacks straight to that view model. Once the view exists, the
 * sheet stays fully expanded, the close event pops navigation, and web deeplinks go either to
 * navigation or back to the view model.
 */
package cz.garrimex.sazkabet.webresources.bottomsheet

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import deeplink.handleWebDeeplinks
import ui.event.observeEvent
import navigation.navigateBack
import app.navigation3.navigateToDirectionsSafely
import webview.WebViewModel
import webview.WebViewScreen
import composeui.BaseComposeBottomSheetFragment

class WebViewBottomSheet : BaseComposeBottomSheetFragment() {

    private val viewModel: WebViewModel by viewModels()

    @Composable
    override fun ComposeScreen() {
        // Collection pauses while the lifecycle is below STARTED.
        val state by viewModel.state.collectAsStateWithLifecycle()
        WebViewScreen(
            state = state,
            viewModel = viewModel,
            onPageStarted = viewModel::onPageStarted,
            onCanGoBackChanged = viewModel::onCanGoBackChanged,
            onCanGoForwardChanged = viewModel::onCanGoForwardChanged,
            onNavigateUp = viewModel::onNavigateUp,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Setup BottomSheetDialog to not dismiss when dragged downwards
        (dialog as BottomSheetDialog).behavior.apply {
            isDraggable = false
            // The sheet opens fully expanded because, with dragging off, the user could not pull a
            // collapsed sheet up.
            state = BottomSheetBehavior.STATE_EXPANDED
        }

        observeEvent(viewModel.closeScreenEvent) { findNavController().navigateBack() }

        // The first callback opens the deeplink destination with the given value, and the third
        // forwards to the same page-started handler the screen uses.
        handleWebDeeplinks(
            viewModel,
            { findNavController().navigateToDirectionsSafely(WebViewBottomSheetDirections.actionOpenDeeplink(it)) },
            {},
            { viewModel.onPageStarted(it) },
        )
    }
}
