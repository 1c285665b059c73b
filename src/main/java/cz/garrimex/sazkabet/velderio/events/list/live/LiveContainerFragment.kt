/*
 * Hosts a ViewPager2 of live tabs linked to a TabLayout, and keeps the tab strip's scroll position
 * in step with the pager's scroll. The view model supplies the tab list and the selected index as
 * LiveData, plus one-shot events. A selected page flows back to the view model through selectTab,
 * and the events trigger child reloads, screen tracking or navigation. The tab list is fetched on
 * each view start and the fetch is cancelled on stop. The pager, mediator and adapter links are
 * built in onViewCreated and torn down in onDestroyView, so they exist only between those two
 * calls.
 */
package cz.garrimex.sazkabet.velderio.events.list.live

import res.Dimens
import res.LayoutResources
import app.navigation3.PopAllInstancesCallBack
import navigation.navigateBack
import navigation.navigateTo
import android.os.Bundle
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.analytics.screen.LiveListScreen
import app.bet3.quickBetHiddenAsFlow
import app.sports.tabs.FavouriteTabItem
import app.sports.tabs.LiveSportTabItem
import app.sports.tabs.StreamTabItem
import app.sports.tabs.TabItem
import app.tabs.ui.TabItemViewFactory
import app.tracking3.ScreenTracker
import app.ui.binding.EventsContainerBinding
import app.viewstate.ErrorPresentation
import app.viewstate.ReloadOnStartObserver
import app.viewstate.reloadChildFragments
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.event.observeEvent

@AndroidEntryPoint
class LiveContainerFragment :
    LiveContainerHiltFragment<EventsContainerBinding, LiveContainerViewModel>(
        LayoutResources.fragment_live_container,
        LiveContainerViewModel::class
    ) {

    /**
     * Assigned in setupPager. onDestroyView reads it unguarded, so setupPager must have run in
     * onViewCreated first.
     */
    private lateinit var pagerAdapter: LiveTabsAdapter
    /**
     * Nullable so onDestroyView can detach it and drop it. A fresh mediator is made for each view.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    @Inject
    lateinit var manualTracker: ScreenTracker

    private val pageMargin by lazy { resources.getDimension(Dimens.page_margin) }
    /**
     * Evaluated on the first scroll callback, after layout, so the width is measured by then. The
     * lazy delegate keeps that value afterwards.
     */
    private val peekWidth by lazy { binding.scrollView.width / 3f }

    // Scroll position of the tab strip that follows the pager's scroll progress
    private fun computeScrollPosition(position: Int, positionOffset: Float): Float {
        // Example: position 2, offset 0.5, a 16px margin and a 300px-wide strip (peek 100) gives
        // 32 + 8 - 100 = -60.
        return position * pageMargin + positionOffset * pageMargin - peekWidth
    }

    private fun populateTabs(liveTabItems: List<TabItem>) {
        val layout = binding.tabLayout
        // Posting defers the work until the tabs created by the adapter and mediator exist.
        // getTabAt returns null for an index past the tab count, and that index is skipped.
        layout.post {
            liveTabItems.forEachIndexed { index, tabItem ->
                // The posted block may run after the view binding is gone
                if (isBound) {
                    layout.getTabAt(index)?.let { tab ->
                        tab.customView = TabItemViewFactory(layoutInflater).createView(tabItem)
                    }
                }
            }
        }
    }

    private fun observeViewModel() {
        observeEvent(viewModel.getRefreshEvent()) {
            reloadChildFragments()
        }
        // The when has no else branch, yet it is used as an argument expression. So these three
        // branches must cover every TabItem subtype for it to compile.
        observeEvent(viewModel.getSelectTabEvent()) { it ->
            trackScreenView(
                when (it) {
                    is LiveSportTabItem -> it.name
                    is FavouriteTabItem -> "Oblibene"
                    is StreamTabItem -> "Streamy"
                }
            )
        }
        observeEvent(viewModel.getFetchEvent()) {
            val direction = EventDetailActions.defaultAction()
            findNavController().navigateTo(direction)
        }
        observeEvent(viewModel.getScrollEvent()) {
            findNavController().navigateBack()
        }
    }

    /**
     * Starts with the current tabs, or with an empty list if none are loaded yet.
     * PREVENT_WHEN_EMPTY holds back restored page state until the adapter has items.
     */
    private fun setupPager() {
        pagerAdapter =
            LiveTabsAdapter(this, viewModel.getLiveTabs().value ?: emptyList()).apply {
                stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                attachTabLayout(binding.tabLayout, layoutInflater)
            }

        binding.viewPager.apply {
            adapter = pagerAdapter
            // Keeps two pages on each side of the current one alive, so nearby tabs are not
            // rebuilt on every swipe.
            offscreenPageLimit = 2

            registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                        // Called for every scroll frame, so the strip follows the finger rather
                        // than jumping when a page settles.
                        val newScrollPos =
                            computeScrollPosition(position, positionOffset)
                        binding.scrollView.smoothScrollTo(newScrollPos.toInt(), 0)
                    }

                    override fun onPageSelected(position: Int) {
                        // Reports the new page to the view model, which can then update the
                        // selected index observed below.
                        viewModel.selectTab(position)
                    }
                }
            )
        }

        // The mediator rebuilds the tabs on attach and whenever the adapter changes. populateTabs
        // sets the same custom views again after a post.
        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, pos ->
            tab.customView =
                TabItemViewFactory(layoutInflater).createView(pagerAdapter.getItem(pos))
        }.also { it.attach() }

        observeLiveData(viewModel.getLiveTabs()) { liveTabs ->
            pagerAdapter.updateItems(liveTabs)
            populateTabs(liveTabs)
        }

        observeLiveData(viewModel.getSelectedTabIndex()) {
            // Skips the call when the pager already shows the index. This avoids a redundant
            // onPageSelected that would call selectTab again. Passing false switches pages without
            // animation.
            if (binding.viewPager.currentItem != it.toInt()) {
                binding.viewPager.setCurrentItem(it.toInt(), false)
            }
        }
    }

    /**
     * A null sportName is used for the initial screen view, before any tab is selected.
     */
    private fun trackScreenView(sportName: String? = null) {
        // Runs in the fragment's lifecycleScope, not the view's, so it is cancelled only when the
        // fragment itself is destroyed.
        lifecycleScope.launch {
            manualTracker.trackScreen(LiveListScreen(sportName))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as owner, so the callback is active only while the fragment
        // is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            PopAllInstancesCallBack(findNavController(), lifecycle.coroutineScope, quickBetHiddenAsFlow())
        )
    }

    override fun onDestroyView() {
        // Teardown runs before super while the binding is still reachable. Clearing the adapter
        // and detaching the mediator releases the pager's references to this view.
        binding.viewPager.adapter = null
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        pagerAdapter.detachTabLayout()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before observeErrors, which receives this same object.
        binding.viewModel = ErrorPresentation(requireContext())

        manualTracker.observeErrors(viewLifecycleOwner, viewModel, binding.viewModel)

        trackScreenView()

        // setupPager runs before the observers and before observeViewModel, so pagerAdapter exists
        // when their callbacks first fire.
        setupPager()
        viewLifecycleOwner.lifecycle.addObserver(ReloadOnStartObserver { viewModel.load() })
        viewLifecycleOwner.lifecycle.addObserver(ScreenLifecycleObserver())

        observeViewModel()
    }

    /**
     * Inner class so it can reach viewModel. It is added to the view lifecycle, so it follows the
     * view's start and stop.
     */
    inner class ScreenLifecycleObserver : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            viewModel.fetchLiveTabs()
        }

        override fun onStop(owner: LifecycleOwner) {
            viewModel.cancelFetch()
        }
    }
}
