/*
 * Hosts a tabbed pager whose pages come from the view model's tab-count list, and keeps the pager,
 * the tab strip and the view model's selected index in step. setupTabs builds a new adapter, page
 * callback and TabLayoutMediator each time it runs. It runs when the view is created, when an
 * "invalidate_ticket" fragment result arrives, and on each reload event from the view model. Page
 * changes flow into selectTab, and selectedTab flows back to the pager only when it differs from
 * the current page. The forced starting tab waits on a deferred that the first delivered tab list
 * completes, and login and pop-back events drive navigation.
 */
package cz.garrimex.sazkabet.betting.evtavio.container

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.bindings.TabPagerBinding
import com.google.android.material.tabs.TabLayoutMediator
import cz.garrimex.sazkabet.betting.R
import cz.garrimex.sazkabet.user.R as UserR
import cz.garrimex.sazkabet.user.simplelogin.SimpleLoginFragmentArgs
import ui.event.observeEvent
import kotlinx.coroutines.CompletableDeferred
import app.navigation3.navigateToIdWithArgsSafely
import navigation.navigateUpSafe
import app.evtavio.tabs.EvtaVioTabLabel
import app.evtavio.tabs.EvtaVioTabsAdapter

class EvtaVioFragment : EvtaVioContainerHiltBase<TabPagerBinding, EvtaVioViewModel>(
    R.layout.fragment_my_bets,
    EvtaVioViewModel::class
) {
    /**
     * Replaced on every setupTabs call; onDestroyView reads it, so setupTabs must have run before
     * the view is torn down.
     */
    private lateinit var pagerAdapter: EvtaVioTabsAdapter

    /**
     * The previous callback and mediator are kept so a rebuild can remove them first; otherwise
     * each reload would add another selectTab callback and another mediator on the same TabLayout.
     */
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null
    private var tabMediator: TabLayoutMediator? = null

    // Completed once the tab list has been delivered; forced tab selection waits for it.
    private val tabsSignal = CompletableDeferred<Unit>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered per fragment rather than per view, so one listener serves every recreated
        // view; any result under this key rebuilds the tabs.
        setFragmentResultListener("invalidate_ticket") { _, _ ->
            reloadTabs()
        }
    }

    override fun onDestroyView() {
        // Adapter, tab layout link and mediator are all released before super, so none of them is
        // still wired to the destroyed views.
        binding.viewPager.adapter = null
        pagerAdapter.detachTabLayout()
        tabMediator?.detach()
        tabMediator = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupTabs()
        observeViewModel()
    }

    private fun reloadTabs() {
        setupTabs()
    }

    private fun observeViewModel() {
        observeEvent(viewModel.reloadEvents) {
            reloadTabs()
        }
        observeEvent(viewModel.loginEvents) {
            // The login screen receives this screen's destination id as its argument.
            findNavController().navigateToIdWithArgsSafely(
                UserR.id.simple_login_fragment,
                SimpleLoginFragmentArgs(R.id.my_bets_fragment).toBundle()
            )
        }
        observeEvent(viewModel.popBackEvents) {
            findNavController().navigateUpSafe()
        }
    }

    private fun setupTabs() {
        // Before the use case has emitted, tabCounts has no value and the adapter starts empty;
        // PREVENT_WHEN_EMPTY holds back restoring saved pager state until items exist.
        val initialTabs = viewModel.tabCounts.value ?: emptyList()
        val adapter = EvtaVioTabsAdapter(this, initialTabs)
        adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        adapter.attachTabLayout(binding.tabLayout)
        pagerAdapter = adapter
        binding.viewPager.adapter = pagerAdapter
        // With a limit of 2, pages up to two positions away stay created, which covers every page
        // when there are three tabs.
        binding.viewPager.offscreenPageLimit = 2

        pageCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        pageCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.selectTab(position)
            }
        }.also { binding.viewPager.registerOnPageChangeCallback(it) }

        tabMediator?.detach()
        // Labels are read from the current pagerAdapter at bind time, so a list submitted later
        // relabels the tabs.
        tabMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = EvtaVioTabLabel(pagerAdapter.getItem(position)).getLabel(requireContext())
        }.also { it.attach() }

        observeLiveData(viewModel.tabCounts) { items ->
            pagerAdapter.submitList(items)
            // complete only has an effect on the first call, so only the first list delivery
            // releases waiting tab selections.
            tabsSignal.complete(Unit)
        }

        observeEvent(viewModel.forceSelectTabEvents) { position ->
            tabsSignal.invokeOnCompletion { binding.viewPager.setCurrentItem(position, false) }
        }

        observeLiveData(viewModel.selectedTab) { position ->
            if (binding.viewPager.currentItem != position) {
                binding.viewPager.setCurrentItem(position!!, false)
            }
        }
    }
}
