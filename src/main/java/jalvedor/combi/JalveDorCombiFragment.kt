/*
 * Hosts the combi bet slip list and connects it to JalveDorCombiViewModel. Adapter callbacks are
 * forwarded to view-model methods, and item state from the view model is submitted back to the
 * adapter. One-shot view-model events become navigation actions, deep links or screen tracking.
 * Betting errors go to an error view bound into the layout, and errors saved under a bundle key
 * can be handed back to the view model through onRestoreState. A lifecycle observer registered on
 * the view lifecycle calls onViewResumed, which asks the view model to retry a failed detail load.
 */
package jalvedor.combi

import app.navigation3.navigateSafely
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.screen.TicketCheckoutScreen
import app.analytics3.TicketEvent
import app.jalvedor.data.BetDetailsContainerLayout
import app.jalvedor.data.ViewIds
import app.betting.jalvedor.JalveDorTrackingPayload
import app.betting.errors.BettingErrorView2
import app.betting.errors.StateRestorable
import app.betting.errors.observeBettingErrors
import app.bindings.JalveDorBindingBase
import app.tracking3.ScreenTracker
import app.viewstate.ReloadOnStartObserver
import betting.flow.ActionHolder
import androidx.core.os.BundleCompat
import cz.garrimex.sazkabet.betting.jalvedor.ui.container.JalveDorContainerActions
import cz.garrimex.sazkabet.betting.placebet.PlaceBetNavigationArgument
import cz.garrimex.sazkabet.mivorio.player.model.BetType
import dagger.hilt.android.AndroidEntryPoint
import deeplink.DeepLinks
import decoration.ViewTypeDividerDecoration
import android.os.Bundle
import android.view.View
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.jalvedor.JalveDorAdapter
import ui.event.observeEvent
import ui.base2.BindingFragment

@AndroidEntryPoint
class JalveDorCombiFragment : BindingFragment<JalveDorBindingBase, JalveDorCombiViewModel>(
    BetDetailsContainerLayout.LAYOUT, JalveDorCombiViewModel::class
), StateRestorable {

    @Inject
    lateinit var manualTracker: ScreenTracker

    /**
     * If the key is absent or holds no ActionHolder list, BundleCompat returns null and nothing is
     * posted.
     */
    override fun onRestoreState(state: Bundle) {
        BundleCompat.getParcelableArrayList(
            state,
            "KEY_BETTING_ERROR_COMBI",
            ActionHolder::class.java)?.let {
            viewModel.postErrors(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Errors
        binding.jalveDorState = BettingErrorView2(requireContext())
        // Bound to viewLifecycleOwner, so error observation ends when the fragment's view is
        // destroyed, not the fragment itself.
        manualTracker.observeErrors(viewLifecycleOwner, viewModel, binding.jalveDorState)

        observeEvents()

        // Bet slip
        setupList()
        observeEvents()

        // Observes the view lifecycle rather than the fragment lifecycle, so it is registered
        // again for each new view.
        viewLifecycleOwner.lifecycle.addObserver(ReloadOnStartObserver(::onViewResumed))
    }

    private fun setupList() {
        // Each listener points at a view-model method, so list interactions run no logic inside
        // the fragment.
        val jalveDorAdapter = JalveDorAdapter().apply {
            itemClickListener = viewModel::onJalveDorItemClick
            outcomeClickListener = viewModel::deleteOutcome
            combiClickListener = viewModel::onCombinatorItemClick
            // The stake type, value and adapter position are forwarded unchanged to
            // onStakeChanged.
            stakeChangeListener = JalveDorAdapter.StakeChangeListener { stakeType, value, position ->
                viewModel.onStakeChanged(stakeType, value, position)
            }
            headerClickListener = viewModel::toggleSummary
            deleteClickListener = viewModel::closeJalveDor
        }

        binding.recycler.run {
            context.let {
                layoutManager = LinearLayoutManager(it)
                // divider for items of view type 1
                addItemDecoration(ViewTypeDividerDecoration(context, 1))
                // Adds bottom space and a strip after a view-type-4 item that is directly followed
                // by a view-type-5 item.
                addItemDecoration(SectionSeparatorDecoration(context))
            }
            adapter = jalveDorAdapter
        }

        // Each emission replaces the adapter's list as a whole.
        viewModel.jalveDorItemsState.observe { items ->
            jalveDorAdapter.submitList(items)
        }
    }

    /**
     * Runs with viewModel as the receiver, so each event property is observed and routed to the
     * matching handler below.
     */
    private fun observeEvents() = viewModel.run {
        observeEvent(combinatorOutcomeIdLiveEvent, ::navigateToJalveDor)
        observeEvent(betTypeLiveEvent, ::navigateToBetType)
        observeEvent(placeBetResultLiveEvent, ::trackSelection)
        observeEvent(jalveDorOutcomeIdLiveEvent, ::openUrl)
        observeEvent(closeLiveEvent, ::navigateToJalveDorSettings)

        // Betting errors are shown in the binding's composeView slot.
        observeBettingErrors(viewModel, pagerViewSlot = binding.composeView)

    }

    private fun navigateToJalveDor(outcomeId: String) {
        findNavController().navigate(
            JalveDorContainerActions.actionToSelectCombiGroup(outcomeId)
        )
    }

    private fun navigateToBetType(betType: BetType) {
        findNavController().navigate(
            JalveDorContainerActions.actionToPlaceBet(betType, PlaceBetNavigationArgument(ViewIds.PLACE_BET))
        )
    }

    /**
     * Launched in the fragment's lifecycleScope, so the tracking call is cancelled if the fragment
     * is destroyed first.
     */
    private fun trackSelection(jalveDorTrackingPayload: JalveDorTrackingPayload) {
        lifecycleScope.launch {
            // The payload's price-change behaviour and outcome count become the event's behaviour
            // and number of items.
            manualTracker.trackScreen(
                TicketCheckoutScreen,
                TicketEvent(
                    behaviour = jalveDorTrackingPayload.priceChangeBehaviour,
                    numberOfItems = jalveDorTrackingPayload.numberOfOutcomes,
                )
            )
        }
    }

    private fun openUrl(url: String) {
        // The string is turned into an event deep link and passed to navigateSafely.
        findNavController().navigateSafely(DeepLinks.event(url))
    }

    /**
     * The Unit parameter only matches the handler shape that observeEvent expects for
     * closeLiveEvent.
     */
    private fun navigateToJalveDorSettings(unit: Unit) {
        findNavController().navigate(JalveDorContainerActions.jalveDorSettings())
    }

    private fun onViewResumed() {
        viewModel.retryDetailIfFailed()
    }

    companion object {

        /**
         * Takes no arguments; the screen's state comes from the view model and the restored
         * bundle.
         */
        fun newInstance() = JalveDorCombiFragment()
    }
}
