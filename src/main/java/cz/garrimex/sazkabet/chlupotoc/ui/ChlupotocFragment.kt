/*
 * Hosts a Compose screen driven by ChlupotocViewModel inside a fragment. onCreateView first checks
 * for a player id. If none is found, it shows an invalid-navigation message, pops the back stack
 * and returns no view; otherwise the base class builds the view. onViewCreated then routes the
 * view model's navigation events to game, rules or back navigation. ComposeScreen renders the
 * collected state.
 */
package cz.garrimex.sazkabet.chlupotoc.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import common.R
import events.observeNavigationEvents
import messages.makeMessage
import app.navigation3.navigateToDirectionsSafely
import app.navigation3.popBackStackOrFail
import player.PlayerId
import composeui.BaseComposeFragment
import screen.ChlupotocViewModel
import screen.ComposablePage

class ChlupotocFragment :
    BaseComposeFragment() {
    private val viewModel: ChlupotocViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeNavigationEvents(
            viewModel,
            onNavigateToGame = { route -> navigateToPageA(route) },
            onGoBack = { findNavController().popBackStackOrFail() },
            onNavigateToRules = { route -> navigateToPageB(route) },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        if (PlayerId.getFromFragment(requireContext()) == null) {
            makeMessage(
                this,
                R.string.InvalidNavigationData,
            ).show()
            // Returning null after popping means no view exists, so onViewCreated does not run for
            // this instance.
            findNavController().popBackStackOrFail()
            return null
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @Composable
    override fun ComposeScreen() {
        // By default collection pauses while the lifecycle is below STARTED, so off-screen updates
        // are not applied.
        val state = viewModel.state.collectAsStateWithLifecycle()

        // The trailing lambda forwards the page-start argument to the view model.
        ComposablePage(
            state.value,
            viewModel,
        ) { viewModel.onPageStarted(it) }
    }

    private fun navigateToPageA(route: String) {
        val action = ChlupotocFragmentDirections.actionToGame(route)
        findNavController().navigateToDirectionsSafely(action)
    }

    private fun navigateToPageB(route: String) {
        val action = ChlupotocFragmentDirections.actionToRules(route)
        findNavController().navigateToDirectionsSafely(action)
    }

    private fun noOp() {}
}
