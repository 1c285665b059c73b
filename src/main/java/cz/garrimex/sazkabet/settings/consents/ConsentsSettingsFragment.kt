/*
 * Hosts the consents settings screen. It renders ConsentsScreen from the view model's state and
 * passes the view model itself as the screen's listener. One-off events from the view model either
 * open URLs in the activity or show a snackbar with the purpose label. Each resume hides the
 * cookie bar and refetches consents. Destroying the view asks the view model to recheck the
 * consent bar state.
 */
package cz.garrimex.sazkabet.settings.consents

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ui.event.observeEvent
import links.ActivityLinks
import app.snackbar.showSnackbar

class ConsentsSettingsFragment : ConsentsSettingsFragmentBase() {

    private val viewModel: ConsentsSettingsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        viewModel.hideCookieBar()
        viewModel.fetchConsents()
    }

    override fun onDestroyView() {
        viewModel.checkConsentBarState()
        super.onDestroyView()
    }

    private fun observeViewModel() = with(viewModel) {
        observeEvent(urlEvents) { url ->
            ActivityLinks.open(requireActivity(), url)
        }
        observeEvent(purposeEvents) { purpose ->
            val context = requireContext()
            showSnackbar(
                message = context.getPurposeLabel(purpose),
                duration = 0
            ).show()
        }
    }

    @Composable
    override fun ComposeScreen() {
        // collectAsStateWithLifecycle collects only while the lifecycle is at least started.
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        ConsentsScreen(
            state = state,
            listener = viewModel
        )
    }
}
