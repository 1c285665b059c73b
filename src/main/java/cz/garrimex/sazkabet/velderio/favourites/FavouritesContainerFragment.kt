/*
 * Hosts the favourites tabs in a ViewPager2 backed by FavouritesPagerAdapter. A TabLayoutMediator
 * titles each tab from its item count. The view model's tabs LiveData drives both the adapter
 * content and the tab titles, and selectedIndex and page swipes are kept in step in both
 * directions. Tab fetching follows the view lifecycle's start and stop, a ReloadOnStartObserver
 * calls refreshState, and view model events reload the child fragments. onDestroyView releases the
 * adapter and the mediator.
 */
package cz.garrimex.sazkabet.velderio.favourites

import android.os.Bundle
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.BaseTabPagerBinding
import app.viewstate.ErrorPresentation
import app.viewstate.ReloadOnStartObserver
import app.viewstate.reloadChildFragments
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import resources.EventTypes
import resources.LayoutResources
import ui.event.observeEvent

class FavouritesContainerFragment :
    FavouritesBaseFragment<BaseTabPagerBinding, FavouritesContainerViewModel>(
        LayoutResources.favouritesContainer,
        FavouritesContainerViewModel::class
    ) {
    /**
     * The mediator is created in setupViewPager and detached and cleared in onDestroyView, so it
     * exists only while a view exists.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    /** The layout's binding takes this screen's view model as its favourites variable. */
    override val themeResId: Int get() = velderio.BR.featureViewModel

    /**
     * Each start of the view lifecycle calls fetchTabs and each stop calls cancelFetchTabs.
     */
    inner class FavouritesLifecycleObserver : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            viewModel.fetchTabs()
        }

        override fun onStop(owner: LifecycleOwner) {
            viewModel.cancelFetchTabs()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(ErrorPresentation(requireContext()))

        setupViewPager()

        // The observers are attached to the view lifecycle rather than the fragment's. They
        // therefore go away with the view and are added again on each onViewCreated.
        viewLifecycleOwner.lifecycle.apply {
            addObserver(ReloadOnStartObserver(::onRetry))
            addObserver(FavouritesLifecycleObserver())
        }

        observeEvent(viewModel.events, ::navigateBack)
    }

    override fun onDestroyView() {
        // The adapter and mediator are dropped before super, so the next onViewCreated builds
        // fresh ones for the new view.
        binding.pager.adapter = null
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        super.onDestroyView()
    }

    private fun setupViewPager() {
        val pagerAdapter = FavouritesPagerAdapter(
            this,
            initialData = viewModel.tabs.value ?: emptyList()
        )
        // With PREVENT_WHEN_EMPTY, saved pager state is restored only once the adapter has items,
        // so it is not applied to an empty tab list.
        pagerAdapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

        with(binding.pager) {
            adapter = pagerAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // The selectedIndex observer below skips setCurrentItem when the pager is
                    // already on that index. This stops a swipe from feeding back into the pager.
                    viewModel.setSelectedIndex(position)
                }
            })
        }
        tabLayoutMediator = TabLayoutMediator(
            binding.tabLayout,
            binding.pager
        ) { tab, position ->
            tab.text = getTabTitle(pagerAdapter.getItem(position))
        }
        tabLayoutMediator?.attach()

        observeLiveData(viewModel.tabs) { itemsList ->
            pagerAdapter.updateItems(itemsList)
            // Titles are rewritten here because the diff compares items by position only. For
            // example, Events(3) becoming Events(5) dispatches no change, so the mediator would
            // not retitle the tab.
            updateTabTitles(itemsList)
        }

        observeLiveData(viewModel.selectedIndex) { index ->
            if (binding.pager.currentItem != index) {
                binding.pager.setCurrentItem(index, false)
            }
        }
    }

    private fun updateTabTitles(items: List<FavouritesListItem>) {
        val tabLayout: TabLayout = binding.tabLayout
        // Titles are applied in a runnable posted to the tab layout
        tabLayout.post {
            // Indexes with no tab yet (getTabAt returns null) are skipped.
            items.forEachIndexed { index, item ->
                tabLayout.getTabAt(index)?.text = getTabTitle(item)
            }
        }
    }

    /**
     * For example, Events(3) formats eventsTabTitle with 3, and Leagues(2) formats leaguesTabTitle
     * with 2.
     */
    private fun getTabTitle(item: FavouritesListItem) = when (item) {
        is FavouritesListItem.Events -> {
            getString(
                EventTypes.eventsTabTitle,
                item.numberOfEvents
            )
        }

        is FavouritesListItem.Leagues -> {
            getString(
                EventTypes.leaguesTabTitle,
                item.numberOfLeagues
            )
        }
    }

    private fun onRetry() {
        viewModel.refreshState()
    }

    /**
     * The Unit parameter matches the event callback's signature; the value itself is ignored.
     */
    private fun navigateBack(unit: Unit) {
        reloadChildFragments()
    }
}
