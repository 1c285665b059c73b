/*
 * Hosts the quick bet slip screen. It observes the view model's display state, which sets the hint
 * text and tells the host activity about changes in processing state. It routes popup, navigation,
 * error and price-change events to handlers that track, hide the popup, show errors or animate
 * odds. Tracking coroutines run in the activity's lifecycleScope, so nothing is tracked while the
 * fragment has no activity. onViewCreated tracks the "view" event first, then registers the event
 * and state observers, then binds the stake input through StakeObserver.
 */
package app.betting

import app.model.ScreenType
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import ui.jalvedor.OddsChangeAnimator
import betting.R
import app.analytics3.CustomEvent
import cz.garrimex.sazkabet.betting.placebet.PlaceBetListener
import cz.garrimex.sazkabet.betting.placebet.LevelErrorHandler
import cz.garrimex.sazkabet.betting.placebet.model.PlaceBetSource
import app.bindings.EventInputBinding
import app.betting.errors.observeBettingErrors
import ui.event.observeEvent
import app.analytics.EventGroup
import kotlinx.coroutines.launch
import betting2.PlaceBetMetadata
import app.betting.BetState as QuickJalveDorState
import money.format.formatCurrency
import app.galnetix.PriceChange
import app.bet3.getPopupController
import app.analytics.screen.BaseScreen
import app.stake.ako.StakeObserver
import app.tracking3.PurchaseTracker
import app.tracking3.ScreenTracker
import severity.Severity
import ui.base2.BindingFragment

class QuickJalveDorFragment :
    BindingFragment<EventInputBinding, QuickJalveDorViewModel>(R.layout.fragment_quick_bet_slip, QuickJalveDorViewModel::class) {

    /**
     * Must be assigned before a placed bet is tracked; reading an unassigned lateinit property
     * throws.
     */
    lateinit var purchaseTracker: PurchaseTracker

    /**
     * Read by every mini-ticket event, including the "view" event launched from onViewCreated, so
     * it must be assigned before then.
     */
    lateinit var manualTracker: ScreenTracker

    /**
     * One screen descriptor shared by all mini-ticket events; only the CustomEvent code and label
     * differ per call.
     */
    private val miniTicketEvent = BaseScreen(ScreenType.OTHER, "miniTicket", relatedToBetting = true, measurementOption = EventGroup.TICKET_INTERACTION)

    /**
     * Null when the host activity does not implement PlaceBetListener, and then every call through
     * it is skipped.
     */
    private val betFlow: PlaceBetListener?
        get() = activity as? PlaceBetListener

    private fun observeDisplayState() {
        // A long placement sets the hint text to null. The other states show a string resource or
        // the formatted potential win.
        observe(viewModel.contentState) { displayState ->
            binding.hintText.text = when (displayState) {
                QuickJalveDorState.LoadingBet -> requireContext().getString(R.string.quick_bet_slip_placeholder)
                QuickJalveDorState.PlacingBet -> requireContext().getString(R.string.quick_bet_slip_message)
                is QuickJalveDorState.PotentialWin -> displayState.value.formatCurrency(requireContext())
                QuickJalveDorState.LongPlacingBet -> null
            }
        }

        // Every emission notifies the host: true calls onBetFlowCancelled, false calls
        // onJalveDorClosed, and both are skipped without a PlaceBetListener.
        observe(viewModel.isProcessing) { isExpanded ->
            if (isExpanded) {
                betFlow?.onBetFlowCancelled()
            } else {
                betFlow?.onJalveDorClosed()
            }
        }
    }

    private fun observeEvents() {
        // bet panel events
        observeEvent(viewModel.closeEvent, ::onPopupCancel)
        observeEvent(viewModel.popupExpandEvent, ::onPopupExpand)
        observeEvent(viewModel.dismissEvent, ::onPopupDismiss)

        // viewModel events
        observeBettingErrors(
            viewModel,
            textInputStake = binding.inputLayout,
            stakeErrorMessage = binding.titleText,
            potentialWinText = binding.hintText
        )
        // A navigation event carries the metadata of a placed bet, which is only used for purchase
        // tracking.
        observeEvent(viewModel.navigation, ::onBetPlaced)
        // The Severity carried by an error event goes to the activity's LevelErrorHandler, which
        // gets the context and nav controller.
        observeEvent(viewModel.errors, ::onVerificationLevelChanged)
        // The PriceChange of a popup event animates the odds on the icon view.
        observeEvent(viewModel.showPopup, ::onPriceChanged)
    }

    private fun onPopupCancel(unit: Unit) {
        trackMiniTicketEvent("close")
        // The close event is tracked before the popup is hidden.
        getPopupController().hidePopup()
    }

    private fun onPopupExpand(unit: Unit) {
        trackMiniTicketEvent("expand")
        getPopupController().consumeDismissEvent()
    }

    private fun onPopupDismiss(unit: Unit) {
        trackMiniTicketEvent("delete")
    }

    private fun onBetPlaced(metadata: PlaceBetMetadata) {
        trackBetPlaced(metadata)
    }

    private fun onVerificationLevelChanged(verificationLevel: Severity) {
        (requireActivity() as? LevelErrorHandler)?.showError(
            requireContext(),
            findNavController(),
            verificationLevel
        )
    }

    private fun onPriceChanged(priceChange: PriceChange) {
        OddsChangeAnimator(binding.iconView).showOdds(priceChange)
    }

    /**
     * Called by StakeObserver when a quick stake button is used; for example an increase of 50 is
     * tracked with the label "50".
     */
    private fun onIncreaseBy(increaseBy: Int) {
        trackMiniTicketEvent("increaseBet", increaseBy.toString())
    }

    private fun trackBetPlaced(metadata: PlaceBetMetadata) {
        activity?.lifecycleScope?.launch {
            // Purchases are tagged with the bottom slip source value so they can be told apart
            // from other placement sources.
            purchaseTracker.track(metadata.products, metadata.orderData, PlaceBetSource.BOTTOM_JALVEDOR.value)
        }
    }

    private fun trackMiniTicketEvent(code: String, label: String? = null) {
        activity?.lifecycleScope?.launch {
            manualTracker.trackScreen(miniTicketEvent, CustomEvent("miniTicket", code, label))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        trackMiniTicketEvent("view")
        observeEvents()
        observeDisplayState()
        // binds the stake input views to the view model
        StakeObserver(
            textInputStake = binding.inputLayout,
            stakeErrorMessage = binding.titleText,
            potentialWinText = binding.hintText,
            viewLifecycleOwner = viewLifecycleOwner,
            lifecycleCoroutineScope = lifecycleScope,
            stakeController = viewModel,
            increaseStakeLayoutId = R.layout.item_quick_stake,
            onStakeIncreased = ::onIncreaseBy
        )
    }
}
