/*
 * Hosts the settled bets list. The view model's paging flow feeds a recycler whose bet adapter is
 * joined with two retry load-state adapters, an empty-view group and a scroll-to-top button. A row
 * click goes to the view model, which emits the ticket number; this fragment turns that number
 * into navigation to the bet details screen. Pull to refresh is handed to the container's shared
 * view model. Each refresh-request event runs a scroll-state fix on the list.
 */
package app.valnonia

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.bet2.bindEmptyView
import app.bindings.FragmentSettledBetsBinding
import app.jalvedor.data.BetDetailsContainerLayout
import app.navigation3.navigateToDirectionsSafely
import app.paging.loadstate.concatWithLoadStates
import app.view.bindScrollToTop
import cz.garrimex.sazkabet.betting.evtavio.container.EvtaVioFragmentDirections
import cz.garrimex.sazkabet.betting.evtavio.container.EvtaVioViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import jalvedor.combi.ItemSeparatorDecoration
import evtavio.ui.PagedListScrollHelper
import evtavio.ui.RetryLoadStateAdapter
import ui.event.observeEvent
import ui.base2.BindingFragment

class SettledBetsFragment : BindingFragment<FragmentSettledBetsBinding, SettledBetsViewModel>(
        BetDetailsContainerLayout.fragmentSettledBets,
        SettledBetsViewModel::class
) {

    /**
     * This is resolved lazily on the first pull to refresh, by which time the fragment is attached
     * and parentFragment is set.
     */
    private val containerViewModel by lazy { createContainerViewModel() }

    companion object {
        fun newInstance() = SettledBetsFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBetsRecycler()
        observeBetNavigation()
    }

    private fun initBetsRecycler() {
        val betsAdapter = SettledBetsAdapter()
        // A click does not navigate here; it goes to the view model, which emits a navigation
        // event that observeBetNavigation handles.
        betsAdapter.itemClickListener = viewModel::onBetPressed

        betsAdapter.bindEmptyView(binding.groupSettledBetsEmpty)

        val layoutManager = LinearLayoutManager(requireContext())
        // Both retry callbacks end in the same adapter retry, so a failed or empty load reloads
        // the same paging data.
        val errorStateAdapter = RetryLoadStateAdapter { onRetryError(betsAdapter) }
        val emptyStateAdapter = RetryLoadStateAdapter { onRetryEmpty(betsAdapter) }

        binding.recyclerSettledBets.apply {
            setLayoutManager(layoutManager)
            adapter =
                    betsAdapter.concatWithLoadStates(errorStateAdapter, emptyStateAdapter)
            addItemDecoration(ItemSeparatorDecoration(context))
        }

        binding.scrollToTop.fabScrollToTop.bindScrollToTop(binding.recyclerSettledBets)

        // Collection is tied to the view lifecycle, so it stops when the view is destroyed.
        // collectLatest drops an older PagingData as soon as a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.bets.collectLatest(betsAdapter::submitData)
        }
        // The view model posts one request at creation, so the first view to observe it runs the
        // scroll helper once.
        observeEvent(viewModel.refreshRequests) {
            onBetsChanged(betsAdapter, layoutManager)
        }

        val refreshLayout = binding.swipeRefreshLayout
        refreshLayout.setOnRefreshListener {
            onRefresh(refreshLayout)
        }
    }

    private fun onRetryError(adapter: SettledBetsAdapter) {
        adapter.retry()
    }

    private fun onRetryEmpty(adapter: SettledBetsAdapter) {
        adapter.retry()
    }

    private fun onBetsChanged(adapter: SettledBetsAdapter, layoutManager: LinearLayoutManager) {
        // The job runs in the fragment's lifecycleScope rather than the view's, so it is bound to
        // the fragment's lifecycle.
        lifecycleScope.launch {
            PagedListScrollHelper().fixScrollState(adapter, layoutManager)
        }
    }

    private fun onRefresh(refreshLayout: SwipeRefreshLayout) {
        // The spinner is hidden at once. Reloading goes through the container view model, not this
        // fragment's adapter.
        refreshLayout.isRefreshing = false
        containerViewModel.reloadData()
    }

    // Shares the view model of the parent container, falling back to this fragment
    private fun createContainerViewModel(): EvtaVioViewModel {
        val owner = parentFragment ?: this
        // With the parent as owner, every child fragment under the same parent gets the same
        // container instance.
        return ViewModelProvider(owner, defaultViewModelProviderFactory)[EvtaVioViewModel::class.java]
    }

    private fun observeBetNavigation() {
        observeEvent(viewModel.betNavigation, ::navigateToBetDetail)
    }

    private fun navigateToBetDetail(betId: String) {
        // The bet id passed here is the ticket number that onBetPressed emitted.
        findNavController().navigateToDirectionsSafely(EvtaVioFragmentDirections.actionToBetDetails(betId))
    }
}
