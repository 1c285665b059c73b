/*
 * Shows a cashout dialog drawn in Compose from the view model's UI state and reacts to one-shot
 * view model events. Each event stream goes to a handler that sends an "invalidate_ticket"
 * fragment result carrying the bet id, leaves the dialog through the nav controller, shows a
 * success snackbar, or logs a "cashoutTicket" tracking event. Tracking launches in the activity's
 * lifecycle scope and needs the injected tracker set before any event arrives.
 */
package cz.garrimex.sazkabet.betting.cashout

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.betting.cashout.CashoutDialogFragmentArgs
import app.betting.cashout.CashoutDialogViewModel
import composeui.BaseComposeDialogFragment
import app.betting.cashout.CashoutDialogContainer
import androidx.core.content.ContextCompat
import app.analytics3.CustomEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.model.ScreenType
import navigation.navigateBack
import ui.event.observeEvent
import resources.BettingColors
import app.jalvedor.data.BettingMessages
import app.analytics.screen.BaseScreen
import app.snackbar.showSnackbarRes
import app.tracking3.ScreenTracker

internal class CashoutDialogFragment : BaseComposeDialogFragment() {

    companion object

    private val args by navArgs<CashoutDialogFragmentArgs>()
    private val viewModel: CashoutDialogViewModel by viewModels()

    @Inject
    lateinit var manualTracker: ScreenTracker
    /**
     * Screen descriptor attached to every tracking call made from this dialog.
     */
    private val ticketSource = BaseScreen(ScreenType.ACCOUNT, "myTicket", true)

    @Composable
    override fun ComposeScreen() {
        // Collection pauses while the lifecycle is below STARTED, so recomposition happens only
        // while the dialog is visible.
        val state by viewModel.uiStateFlow.collectAsStateWithLifecycle()
        CashoutDialogContainer(
            cashoutState = state,
            onDismiss = viewModel::onRetryClicked,
            onCashout = viewModel::onCashoutClicked,
            onRetry = viewModel::reloadBet
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    /**
     * The bet id comes from the navigation args, so any listener registered for this key can
     * refresh that ticket.
     */
    private fun sendInvalidateTicketResult() {
        setFragmentResult(
            "invalidate_ticket",
            bundleOf("bet_id" to args.betId)
        )
    }

    private fun observeViewModel() {
        observeEvent(viewModel.betIdEvents) {onTicketInvalidated(it)}
        observeEvent(viewModel.reloadEvents) {onCashoutFinished(it)}
        observeEvent(viewModel.cashoutEvents) {onSelectBet(it)}
        observeEvent(viewModel.navigateEvents) {onCloseBet(it)}
        observeEvent(viewModel.closeEvents) {onCashoutSuccess(it)}
    }

    /**
     * The emitted ticketId is ignored; the result always carries the args bet id.
     */
    private fun onTicketInvalidated(ticketId: String) = sendInvalidateTicketResult()

    private fun onCashoutFinished(unit: Unit) {
        // The result is set before navigating back so the previous destination gets it once it is
        // started again.
        sendInvalidateTicketResult()
        findNavController().navigateBack()
    }

    private fun onSelectBet(betId: String) {
        trackClick("vybrat", betId)
    }

    private fun onCloseBet(betId: String) {
        trackClick("close", betId)
    }

    private fun onCashoutSuccess(betId: String) {
        trackCashoutSuccess(betId)
        // Snackbar with a red tint; the dialog is then closed.
        showSnackbarRes(
            BettingMessages.cashbackSuccess
        )
            .setBackgroundTint(
                ContextCompat.getColor(requireContext(), BettingColors.primaryRedLight)
            )
            .show()
        findNavController().navigateBack()
    }

    private fun trackCashoutSuccess(id: String?) {
        // The activity's scope is used, so the launch is not tied to the dialog's own lifecycle as
        // it closes; with no activity, nothing is tracked.
        activity?.lifecycleScope?.launch {
            manualTracker.trackScreen(ticketSource, CustomEvent("cashoutTicket", "complete", id))
        }
    }

    /**
     * The button label goes into the extra map under key "1", e.g. trackClick("close", id) sends
     * mapOf("1" to "close").
     */
    private fun trackClick(button: String, betId: String) {
        activity?.lifecycleScope?.launch {
            manualTracker.trackScreen(ticketSource, CustomEvent(
                "cashoutTicket", "click", betId,
                mapOf("1" to button))
            )
        }
    }
}
