/*
 * Shows a shared betting ticket: a Compose screen renders the view model's state and hands action,
 * retry and outcome clicks back to it, while the toolbar title and subtitle are taken from the
 * same state's ticket detail. One-shot view model events drive side effects: errors become
 * snackbars, a home event opens the home deep link and pops the back stack, and a URL event opens
 * a web view deep link. onViewCreated registers the event observers and the state collection, then
 * calls bindSharedTicket with the view model.
 */
package cz.garrimex.sazkabet.betting.sharedticket

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.bet2.OutcomeLabel
import deeplink.DeepLinks
import destinations.Destinations
import app.betting.errors.ErrorMessageMapper
import ui.event.observeEvent
import formatting.TicketTextFormatter
import kotlinx.coroutines.launch
import app.navigation3.navigateSafely
import sharedticket.SharedTicketViewModel
import sharedticket.SharedTicketScreen
import sharedticket.bindSharedTicket
import app.snackbar.showSnackbar
import composeui.BaseComposeFragment

/**
 * Fragment displaying a shared betting ticket.
 */
class SharedTicketFragment : BaseComposeFragment() {
    
    /**
     * Scoped to this fragment by viewModels(), so the event observers, the toolbar collector and
     * the Compose screen all read one instance.
     */
    private val viewModel: SharedTicketViewModel by viewModels()

    private fun observeEvents() {
        observeEvent(viewModel.errorEvent()) { throwable ->
            showError(throwable)
        }
        
        observeEvent(viewModel.navigateHomeEvent()) {
            navigateToHome()
        }
        
        observeEvent(viewModel.openUrlEvent()) { url ->
            navigateToUrl(url)
        }
    }
    
    private fun showError(throwable: Throwable) {
        val message = ErrorMessageMapper(requireContext()).getErrorMessage(throwable)

        showSnackbar(message, 0)
            .show()
    }
    
    private fun navigateToHome() {
        val uri = DeepLinks.home()
        // Pops the back stack up to and including the target destination
        findNavController().navigateSafely(
            uri,
            NavOptions.Builder()
                .setPopUpTo(Destinations.popUpTarget, true)
                .build()
        )
    }
    
    private fun navigateToUrl(url: String) {
        // The URL is not opened directly but passed inside a web view deep link, so it goes
        // through the same safe navigation call as the home route.
        val uri = DeepLinks.webview(url, null)
        findNavController().navigateSafely(uri)
    }
    
    /**
     * Observe state changes to update the toolbar.
     * Toolbar shows the ticket ID as title and the current outcome as subtitle.
     */
    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Tied to the view lifecycle, so collection stops when the view drops below STARTED,
            // restarts when it is started again, and ends with the view rather than with the
            // fragment.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    // Update toolbar based on state
                    val detail = state.detail
                    // While detail is null the toolbar is left untouched, keeping whatever title
                    // and subtitle were set before.
                    if (detail != null) {
                        val titleText = TicketTextFormatter(detail.ticketId)
                            .format(requireContext())
                        // The subtitle is built from the outcome's market name, outcome name and
                        // its low and high handicap.
                        val subtitleText = detail.outcome.let {
                            OutcomeLabel(it.marketName, it.outcomeName, it.handicapLow, it.handicapHigh)
                        }.format(requireContext())
                        
                        setToolbarSubtitle(subtitleText)
                        
                        setToolbarTitle(titleText)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeEvents()
        observeState()
        bindSharedTicket(viewModel)
    }
    
    @Composable
    override fun ComposeScreen() {
        // Collects the same state flow as the toolbar, so the screen and the toolbar update on
        // each emission.
        val state by viewModel.state.collectAsStateWithLifecycle()
        SharedTicketScreen(
            state = state,
            onActionClicked = viewModel::onActionClicked,
            onRetryClicked = viewModel::onRetryClicked,
            onOutcomeClicked = viewModel::onOutcomeClicked,
        )
    }
}
