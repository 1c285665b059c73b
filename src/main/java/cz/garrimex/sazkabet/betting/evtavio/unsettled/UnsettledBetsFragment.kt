/*
 * Shows a paged list of unsettled bets for one UnsettledFilter and turns clicks, view model events
 * and lifecycle changes into navigation, snackbars and tracking. Paging data feeds an adapter
 * wrapped with retry rows, and the view model answers clicks with bet-id events that become
 * navigation. The visible range is reported on scroll and on resume, pausing clears the bets, and
 * pull-to-refresh reloads through the container's EvtaVioViewModel.
 */
package cz.garrimex.sazkabet.betting.evtavio.unsettled

import android.os.Bundle
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.TrackingEvent
import app.analytics.screen.MyTicketsScreen
import app.analytics3.CustomEvent
import app.bet2.bindEmptyView
import app.bindings.FragmentUnsettledBetsBinding as UnsettledBetsBinding
import app.jalvedor.data.BetDetailsContainerLayout
import app.jalvedor.data.BettingMessages
import app.paging.loadstate.concatWithLoadStates
import app.snackbar.showSnackbarRes
import app.navigation3.navigateToDirectionsSafely
import app.tracking3.ScreenTracker
import app.view.bindScrollToTop
import com.google.android.material.snackbar.Snackbar
import cz.garrimex.sazkabet.betting.evtavio.container.EvtaVioFragmentDirections
import cz.garrimex.sazkabet.betting.evtavio.container.EvtaVioViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import jalvedor.combi.ItemSeparatorDecoration
import evtavio.ui.PagedListScrollHelper
import evtavio.ui.RetryLoadStateAdapter
import ui.event.observeEvent

class UnsettledBetsFragment : UnsettledBetsFragmentBase<UnsettledBetsBinding, UnsettledBetsViewModel>(
    BetDetailsContainerLayout.layoutId,
    UnsettledBetsViewModel::class
) {

    companion object {
        /**
         * Builds the fragment outside navigation; the bundle has the same shape navArgs reads, so
         * filterArgs works either way.
         */
        fun newInstance(filter: UnsettledFilter) =
            UnsettledBetsFragment().apply {
                arguments = UnsettledBetsFragmentArgs(filter).toBundle()
            }
    }

    private val filterArgs by navArgs<UnsettledBetsFragmentArgs>()

    /**
     * Kept so onDestroyView can dismiss a snackbar shown with no timeout.
     */
    private var snackbar: com.google.android.material.snackbar.Snackbar? = null

    @Inject
    lateinit var manualTracker: ScreenTracker

    /**
     * Set in initBetsRecycler during onViewCreated, which runs before onResume first calls
     * trackVisibleRange.
     */
    private lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Lazy, so the container view model is looked up only when pull-to-refresh first fires.
     */
    private val containerViewModel by lazy { createContainerViewModel() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(BetsLifecycleObserver())

    }

    override fun onDestroyView() {
        super.onDestroyView()
        snackbar?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initBetsRecycler()
        observeViewModel()
    }

    private fun initBetsRecycler() {
        val adapter = UnsettledBetsAdapter().apply {
            // itemClickListener goes straight to the view model, while clickListener also records
            // a promotion "click" event.
            itemClickListener = viewModel::onCashoutClicked
            clickListener = {
                viewModel.onDetailsClicked(it)
                trackCashoutPromotion("click")
            }
        }

        adapter.bindEmptyView(binding.groupUnsettledBetsEmpty)

        linearLayoutManager = LinearLayoutManager(requireContext())
        val loadStateAdapterEnd = RetryLoadStateAdapter { adapter.retry() }
        val loadStateAdapterStart = RetryLoadStateAdapter { adapter.retry() }

        binding.recyclerUnsettledBets.apply {
            layoutManager = linearLayoutManager
            // Wraps the bets adapter with load-state rows at both ends; either row's retry calls
            // retry on the same bets adapter.
            this.adapter = adapter.concatWithLoadStates(
                header = loadStateAdapterEnd,
                footer = loadStateAdapterStart
            )

            // Every scroll, even by one pixel, re-reports the visible window to the view model.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    trackVisibleRange()
                }
            })

            addItemDecoration(ItemSeparatorDecoration(context))
        }
        binding.scrollToTop.fabScrollToTop.bindScrollToTop(binding.recyclerUnsettledBets)

        // Bound to the view lifecycle; collectLatest cancels an unfinished submitData when newer
        // PagingData arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pagingFlow.collectLatest(adapter::submitData)
        }

        observeEvent(viewModel.refreshEvents) {
            // Uses the fragment's lifecycleScope rather than the view's, so the scroll fix is not
            // tied to the view lifecycle.
            lifecycleScope.launch {
                PagedListScrollHelper().fixScrollState(adapter, linearLayoutManager)
            }
        }

        binding.swipeRefresh.apply {
            setOnRefreshListener {
                // The spinner is hidden at once; the reload goes through the container view model,
                // not this fragment's.
                this@apply.isRefreshing = false
                containerViewModel.reloadData()
            }
        }
    }

    private fun observeViewModel() {
        observeEvent(viewModel.cashoutBetIdEvents) { betId ->
            findNavController()
                .navigateToDirectionsSafely(
                    EvtaVioFragmentDirections.actionToBetDetails(
                        betId = betId,
                        cashoutFilter = filterArgs.filter == UnsettledFilter.CASHOUT
                    )
                )
        }
        observeEvent(viewModel.detailsBetIdEvents) { betId ->
            findNavController()
                .navigateToDirectionsSafely(EvtaVioFragmentDirections.actionEvtaVioToCashout(betId))
        }
        observeEvent(viewModel.errorEvents) {
            // Shown with no timeout; its action restarts cashout updates, and onDestroyView
            // dismisses it.
            snackbar = showSnackbarRes(
                stringId = BettingMessages.errorMessage,
                duration = Snackbar.LENGTH_INDEFINITE
            ).setAction(BettingMessages.errorAction) {
                viewModel.startCashoutUpdates()
            }

            snackbar?.show()
        }
        observeEvent(viewModel.updateEvents) {
            trackCashoutPromotion("display")
        }
    }

    inner class BetsLifecycleObserver : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            // Reports the window on resume, since returning to the screen triggers no scroll.
            trackVisibleRange()
        }

        override fun onPause(owner: LifecycleOwner) {
            // Every pause, not only leaving the screen, clears the bets held by the view model.
            requestRefresh()
        }
    }

    private fun trackCashoutPromotion(contentInteraction: String) {
        // Launched in the activity's scope so tracking can finish after this fragment goes; with
        // no activity attached nothing is tracked.
        activity?.lifecycleScope?.launch {
            manualTracker.trackScreen(
                screen = MyTicketsScreen,
                event = CustomEvent(
                    category = "publisher",
                    action = contentInteraction,
                    label = "cashout",
                    eventKind = TrackingEvent.PROMOTION
                )
            )
        }
    }

    private fun trackVisibleRange() {
        // Skips reports from scrolls while not resumed; positions are RecyclerView.NO_POSITION
        // (-1) when no item is visible.
        if (isResumed) {
            val firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition()
            val lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition()

            viewModel.onScrollingWindowChanged(firstVisiblePosition, lastVisiblePosition)
        }
    }

    private fun requestRefresh() {
        viewModel.clearBets()
    }

    /**
     * With no parent fragment, this fragment's own store is used, giving a separate
     * EvtaVioViewModel.
     */
    private fun createContainerViewModel() = ViewModelProvider(parentFragment ?: this, defaultViewModelProviderFactory)
        .get(EvtaVioViewModel::class.java)
}
