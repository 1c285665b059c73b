/*
 * Hosts a tabbed pager of bet-detail pages and keeps it in sync with the screen's view model. In
 * onCreate it registers an "invalidate_ticket" result listener that passes results on to the child
 * pages. In onViewCreated it binds an error view and builds the pager adapter and tab mediator. It
 * then subscribes to view-model events for tab selection, login and logout, plus LiveData for the
 * title and subtitle. Tab taps go to the view model, which can send an index back through
 * tabIndexEvent. The bets LiveData feeds the adapter, and onDestroyView detaches everything the
 * view holds.
 */
package cz.garrimex.sazkabet.betting.betdetails.container

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.bet2.Bet
import app.bindings.BetDetailsTabsBindingBase
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import cz.garrimex.sazkabet.betting.betdetails.BetType2 as BetType
import cz.garrimex.sazkabet.user.simplelogin.SimpleLoginFragmentArgs
import dagger.hilt.android.AndroidEntryPoint
import dates.RelativeDateFormatter
import app.betting.errors.BettingErrorView2
import ui.event.observeEvent
import java.time.ZonedDateTime
import app.navigation3.navigateToIdWithArgsSafely
import navigation.navigateUpSafe
import app.jalvedor.data.BetDetailsContainerLayout
import app.jalvedor.data.BettingMessages
import app.jalvedor.data.ViewIds
import app.user3.LeagueMenuIds

@AndroidEntryPoint
internal class BetDetailsContainerFragment : BetDetailsContainerHiltBase<BetDetailsTabsBindingBase, BetDetailsContainerViewModel>(
    BetDetailsContainerLayout.betDetailsContainer, BetDetailsContainerViewModel::class) {

    /**
     * Kept so onDestroyView can detach it; it is null whenever no view exists.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    /** The layout's binding takes this screen's view model as its container variable. */
    override val themeResId: Int get() = app.BR.containerViewModel

    private fun observeViewModel() {
        observeEvent(viewModel.tabIndexEvent) { selectTab(it) }
        observeEvent(viewModel.loggedInEvent) { navigateToLogin() }
        observeEvent(viewModel.loggedOutEvent) { navigateBack() }
        // Title and subtitle are set again on each emission, so they follow the currently selected
        // bet data.
        observeLiveData(viewModel.betDetailsType) { applyTitleType(it) }
        observeLiveData(viewModel.betTime) { applyBetTime(it) }
    }

    // Passes the result on to every page hosted in this container.
    private fun onInvalidateTicketResult(key: String, bundle: Bundle) {
        // The Fragment setFragmentResult extension posts to the page's parent manager, which is
        // this container's child manager, so pages listening on that key there receive it.
        childFragmentManager.fragments.forEach { it.setFragmentResult(key, bundle) }
    }

    private fun selectTab(index: Int) {
        // The false argument jumps straight to the page without a smooth scroll, so applying an
        // index from the view model does not animate through the pages in between.
        binding.pager.setCurrentItem(index, false)
    }

    private fun navigateToLogin() {
        // The login screen gets this container's view id as its argument.
        findNavController().navigateToIdWithArgsSafely(
            LeagueMenuIds.simpleLogin,
            SimpleLoginFragmentArgs(ViewIds.betDetailsContainer).toBundle()
        )
    }

    private fun navigateBack() {
        findNavController().navigateUpSafe()
    }

    private fun applyTitleType(titleType: BetType) {
        setTitle(when (titleType) {
            BetType.SOLO -> BettingMessages.titleSolo
            BetType.AKO -> BettingMessages.titleAko
            BetType.COMBI -> BettingMessages.titleCombi
            // EMPTY yields null, and the elvis below turns that into an empty title rather than
            // skipping setTitle.
            BetType.EMPTY -> null
        }?.let { getString(it) } ?: "")
    }

    private fun applyBetTime(betTime: ZonedDateTime?) {
        // A null time leaves the current subtitle as it is.
        betTime?.let { setSubtitle(RelativeDateFormatter(it).formatLabel(requireContext())) }
    }

    private fun setupTabs() {
        // The adapter starts with whatever bets are loaded now, or an empty list; later lists
        // arrive through the observer at the end of this method.
        val adapter = BetDetailsPagerAdapter(this, viewModel.bets.value.orEmpty())
        // PREVENT_WHEN_EMPTY delays restoring the pager's saved state until bets exist, so a
        // restored page position is not lost while the list is still empty.
        adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

        binding.tabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let { viewModel.selectTab(it.position) }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
                override fun onTabReselected(tab: TabLayout.Tab?) = Unit
            }
        )
        binding.pager.adapter = adapter
        // TabLayoutMediator needs the pager adapter set before attach, which is why this follows
        // the adapter assignment.
        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.bindTabView(adapter, position)
        }.apply { attach() }

        // Each new list is diffed into the adapter, and the mediator then rebuilds the tabs.
        observeLiveData(viewModel.bets) { adapter.submitItems(it) }
    }

    private fun TabLayout.Tab.bindTabView(adapter: BetDetailsPagerAdapter, position: Int) {
        // Builds a fresh custom view for each tab from the bet at the same position.
        customView = BetTabViewFactory(layoutInflater).createTabView(adapter.getItem(position))
    }

    private fun BetDetailsPagerAdapter.submitItems(tabs: List<Bet>) {
        updateItems(tabs)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate so the listener is tied to the fragment's lifecycle rather than
        // to the view's.
        setFragmentResultListener("invalidate_ticket") { key, bundle ->
            onInvalidateTicketResult(key, bundle)
        }
    }

    override fun onDestroyView() {
        // Detaching the adapter and mediator here means no pager or tab callbacks outlive the
        // view, and the next onViewCreated starts from scratch.
        binding.pager.adapter = null
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setViewModel(BettingErrorView2(requireContext()))
        // Tabs are set up before the observers so the pager already has an adapter when
        // tabIndexEvent selects a page.
        setupTabs()
        observeViewModel()
    }
}
