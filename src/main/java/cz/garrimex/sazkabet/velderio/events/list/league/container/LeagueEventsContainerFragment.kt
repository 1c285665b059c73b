/*
 * Hosts a league screen whose tabs come from the view model and are shown in a pager linked to a
 * TabLayout. onViewCreated builds the pager, then observes the league name for the title and the
 * league metadata for screen tracking. Tab data is fetched on each view start and cancelled on
 * each stop, while navigation events reload the child fragments. onDestroyView undoes the pager
 * wiring so a recreated view starts with a new adapter and mediator.
 */
package cz.garrimex.sazkabet.velderio.events.list.league.container

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import app.analytics.screen.SportLeagueListScreen
import app.velderio.leagues.LeagueMetaData
import app.text2.LeagueNameText
import app.tracking3.ScreenTracker
import app.ui.binding.LeagueContainerBaseBinding
import ui.event.observeEvent
import resources.R
import app.viewstate.ErrorPresentation
import app.viewstate.ReloadOnStartObserver
import app.viewstate.reloadChildFragments

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import cz.garrimex.sazkabet.velderio.events.list.league.events.SelectCustomMarketCallback
import cz.garrimex.sazkabet.velderio.leagues.model.LeagueName

import javax.inject.Inject

import kotlinx.coroutines.launch

class LeagueEventsContainerFragment : LeagueContainerHiltFragment<LeagueContainerBaseBinding, LeagueEventsContainerViewModel>(
    R.layout.fragment_league_events_container,
    LeagueEventsContainerViewModel::class
), SelectCustomMarketCallback {

    /**
     * Kept so onDestroyView can detach it; it is non-null only between setupViewPager and
     * onDestroyView.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    /** The layout's binding takes this screen's view model as its list variable. */
    override val themeResId: Int get() = app.ui.BR.listViewModel

    /**
     * Used by onLeagueMetaDataChanged; that access throws if injection has not filled this field.
     */
    @Inject
    lateinit var manualTracker : ScreenTracker

    private fun setupViewPager() {
        // Seeds the adapter with whatever tabs are already known, or an empty list if none are;
        // later lists arrive through the observer registered below.
        val pagerAdapter =
            LeagueEventsPagerAdapter(this, viewModel.tabItemsLiveData.value.orEmpty())
        // Holds back restoring the pager's saved state until the adapter has items, so a saved
        // page is not lost while the tab list is still empty.
        pagerAdapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

        binding.pager.apply {
            adapter = pagerAdapter
        }

        // Each tab's label is read from the adapter item at its position, so titles follow the
        // adapter's current list.
        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            configureTab(this, pagerAdapter, tab, position)
        }.apply { attach() }
        viewModel.tabItemsLiveData.observe { pagerAdapter.updateTabs(it) }
    }

    private fun LeagueEventsPagerAdapter.updateTabs(list: List<LeagueTab>?) {
        submitList(list.orEmpty())
    }

    private fun configureTab(
        fragment: Fragment,
        pagerAdapter: LeagueEventsPagerAdapter,
        tab: TabLayout.Tab,
        position: Int
    ) {
        // The position must lie within the adapter's current list.
        val leagueTab = pagerAdapter.getItem(position)
        tab.text = fragment.getString(leagueTab.titleResId)
    }

    override fun onDestroyView() {
        // The pager adapter is cleared and the mediator detached before super, and the field is
        // nulled so the next setupViewPager creates a fresh one.
        binding.pager.adapter = null
        tabLayoutMediator?.detach()
        tabLayoutMediator = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setViewModel(ErrorPresentation(requireContext()))

        setupViewPager()
        observeLeagueName()
        observeTrackingEvents()
        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed.
        viewLifecycleOwner.lifecycle.apply {
            addObserver(ReloadOnStartObserver(::refreshOnStart))
            addObserver(PresenterLifecycleObserver())
        }
        // The event's Unit payload is ignored; each event reloads the child fragments.
        observeEvent(viewModel.navigationEvents, ::onRefreshRequested)
    }

    private fun observeTrackingEvents() {
        viewModel.tabsLiveData.observe { onLeagueMetaDataChanged(it) }
    }

    private fun onLeagueMetaDataChanged(metaData: LeagueMetaData) {
        // Runs in the fragment's lifecycleScope rather than the view's, so a launched tracking
        // call is cancelled only when the fragment itself is destroyed.
        lifecycleScope.launch {
            manualTracker.trackScreen( SportLeagueListScreen(
                sportName = metaData.sportName,
                leagueName = metaData.leagueName?.name.orEmpty()
            ))
        }
    }

    private fun refreshOnStart() {
        viewModel.retry()
    }

    private fun onRefreshRequested(unit: Unit) {
        reloadChildFragments()
    }

    private fun observeLeagueName() {
        viewModel.leagueNameLiveData.observe { onLeagueNameChanged(it) }
    }

    private fun onLeagueNameChanged(leagueName: LeagueName?) {
        // A null name leaves the current title unchanged.
        leagueName?.let {
            setTitle(LeagueNameText(it).resolveText(requireContext()))
        }
    }

    /**
     * Inner so it can reach the fragment's viewModel.
     */
    inner class PresenterLifecycleObserver : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            viewModel.fetchTabs()
        }

        override fun onStop(owner: LifecycleOwner) {
            viewModel.cancelFetchTabs()
        }
    }

    override fun onNameChanged(name: String) {
        // Forwards the name only to child fragments implementing the callback; with no such
        // children nothing happens.
        childFragmentManager.fragments.filterIsInstance<SelectCustomMarketCallback>().forEach { it.onNameChanged(name) }
    }
}
