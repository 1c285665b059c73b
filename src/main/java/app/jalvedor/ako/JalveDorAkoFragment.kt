/*
 * Shows a list of bet items with a stake input, passing list clicks to the view model and turning
 * the view model's events into navigation, analytics calls and error views. onViewCreated builds
 * everything in order: it sets the error state view, then the list, the stake observer and the
 * event observers. It then hands that same state view to the tracker, fetches the tracking
 * payload, and adds an observer that retries failed fetches on every start. Tracking calls run as
 * coroutines in the fragment's lifecycleScope.
 */
package app.jalvedor.ako

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.screen.TicketCheckoutScreen
import app.analytics3.CustomEvent
import app.analytics3.TicketEvent
import app.jalvedor.data.BetDetailsContainerLayout
import app.jalvedor.data.ViewIds
import app.betting.errors.BettingErrorView2
import app.betting.errors.observeBettingErrors
import app.betting.errors.StateRestorable
import app.bindings.BetFormBinding
import app.navigation3.navigateToDirectionsSafely
import app.navigation3.navigateSafely
import app.stake.ako.StakeObserver
import app.tracking3.ScreenTracker
import app.viewstate.ReloadOnStartObserver
import betting.flow.ActionHolder
import cz.garrimex.sazkabet.betting.jalvedor.ui.container.JalveDorContainerActions
import cz.garrimex.sazkabet.betting.placebet.PlaceBetNavigationArgument
import decoration.ViewTypeDividerDecoration
import deeplink.DeepLinks
import kotlinx.coroutines.launch
import ui.jalvedor.JalveDorAdapter
import ui.event.observeEvent
import ui.base2.BindingFragment

class JalveDorAkoFragment : BindingFragment<BetFormBinding, JalveDorAkoViewModel>(
    BetDetailsContainerLayout.fragmentJalveDorAko,
    JalveDorAkoViewModel::class
),
    StateRestorable {

    /**
     * Must be assigned before onViewCreated runs, because it is read there; an unassigned lateinit
     * throws UninitializedPropertyAccessException.
     */
    lateinit var manualTracker: ScreenTracker

    companion object {
        fun newInstance() = JalveDorAkoFragment()
    }

    // MARK: - Private methods

    private fun setupList() {
        // Item clicks and outcome clicks go straight to view model methods, so the adapter holds
        // no selection logic.
        val adapter = JalveDorAdapter().apply {
            combiClickListener = viewModel::onJalveDorItemClicked
            outcomeClickListener = viewModel::deleteOutcome
        }

        binding.listView.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                ViewTypeDividerDecoration(
                    context,
                    0
                )
            )
            this.adapter = adapter
        }

        // Each list the view model emits replaces the adapter's contents through submitList.
        observe(viewModel.jalveDorItems, adapter::submitList)
    }

    private fun observeEvents() {
        observeEvent(viewModel.betTypeChanges) { betType ->
            trackJalveDorEvent("bet")
            // The bet type comes from the event, and the origin argument tells the place-bet
            // screen where the user came from.
            val action = JalveDorContainerActions.actionToPlaceBet(
                betType = betType,
                placeBetNavigationArgument = PlaceBetNavigationArgument(ViewIds.placeBetOrigin)
            )
            findNavController().navigate(action)
        }

        observeEvent(viewModel.trackingPayloadEvents) { payload ->
            lifecycleScope.launch {
                // Reports the checkout screen with the price-change behaviour and outcome count
                // from the payload requested at the end of onViewCreated.
                manualTracker.trackScreen(
                    screen = TicketCheckoutScreen,
                    event = TicketEvent(
                        behaviour = payload.priceChangeBehaviour,
                        numberOfItems = payload.numberOfOutcomes
                    )
                )
            }
        }

        observeEvent(viewModel.errorMessages) { eventUrl ->
            val eventDeeplink = DeepLinks.event(eventUrl)
            findNavController().navigateSafely(eventDeeplink)
        }

        observeEvent(viewModel.navigateBackEvents) {
            // These events only record a "delete" tracking action; no navigation happens here.
            trackJalveDorEvent("delete")
        }

        observeEvent(viewModel.clearStakeEvents) {
            // A no-op action is sent through the navigation controller when the stake is cleared.
            val action = JalveDorContainerActions.noOpAction()
            findNavController().navigateToDirectionsSafely(action)
        }

        observeBettingErrors(
            bettingErrorHandler = viewModel,
            container = binding.scrollView,
            pagerViewSlot = binding.composeView,
            textInputStake = binding.amountLayout
        )
    }

    private fun trackJalveDorEvent(
        action: String,
        label: String? = null,
        properties: Map<String, String>? = null
    ) {
        lifecycleScope.launch {
            manualTracker.trackScreen(
                screen = TicketCheckoutScreen,
                event = CustomEvent("ticket", action, label, properties)
            )
        }
    }

    // STATE RESTORABLE

    override fun onRestoreState(bundle: Bundle) {
        // Returns null when the key is absent, so postErrors is then skipped.
        BundleCompat.getParcelableArrayList(bundle, "KEY_BETTING_ERROR_AKO", ActionHolder::class.java)
            ?.let(viewModel::postErrors)
    }

    // LIFECYCLE

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This state view must exist before binding.getState() is passed to
        // manualTracker.observeErrors below.
        binding.setState(BettingErrorView2(requireContext()))

        setupList()

        StakeObserver(
            recyclerView = binding.gridView,
            textInputStake = binding.amountLayout,
            viewLifecycleOwner = viewLifecycleOwner,
            lifecycleCoroutineScope = lifecycleScope,
            stakeController = viewModel,
            onStakeIncreased = { trackJalveDorEvent("increaseBet", it.toString()) }
        )
        observeEvents()

        manualTracker.observeErrors(
            viewLifecycleOwner,
            viewModel,
            binding.getState()
        )

        viewModel.fetchTrackingPayload()
        // Retries any failed fetch each time the view lifecycle reaches start, while
        // fetchTrackingPayload runs only once per view creation.
        viewLifecycleOwner.lifecycle.addObserver(ReloadOnStartObserver { viewModel.retryFetchOnError() })
    }
}
