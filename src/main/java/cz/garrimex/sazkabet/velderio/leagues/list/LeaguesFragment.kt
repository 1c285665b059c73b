/*
 * Shows one sport's leagues as a list with filter chips, an empty-state screen and a scroll-to-top
 * button, all fed by LeaguesViewModel. onViewCreated wires them in order: error presentation,
 * analytics tracking, title, filters, list, empty state, then the view model's one-shot events,
 * and finally a lifecycle observer that calls retry. List updates arrive as LeaguesListUpdate
 * values and are applied by updateListAndScroll, which decides whether to jump back to the top.
 * Clicks and events from the view model lead to league events, the filters screen or sports
 * settings.
 */
package cz.garrimex.sazkabet.velderio.leagues.list

import app.analytics.AnalyticsProvider
import app.analytics.EventGroup
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.compose.view.create
import app.ui.binding.LeaguesListBinding
import ui.event.observeEvent
import filters.ui.FiltersObserver
import app.league.list.SpacerItem
import league.list.setupLeagueList
import leagues.LeagueAdapter
import app.model.ScreenType
import app.navigation3.navigateToDirectionsSafely
import resources.EventTypes
import resources.LayoutResources
import app.analytics.screen.BaseScreen
import app.velderio.shared.NoEventsScreen
import app.snackbar.showSnackbarRes
import app.tracking3.AutoTracker
import app.view.bindScrollToTop
import app.viewstate.ErrorPresentation
import app.viewstate.ReloadOnStartObserver
import javax.inject.Inject

class LeaguesFragment : LeaguesBaseFragment<LeaguesListBinding, LeaguesViewModel>(
    LayoutResources.fragmentLeagues,
    LeaguesViewModel::class
) {

    /**
     * Navigation arguments; sportName may be null and is used for both the title and the tracked
     * screen name.
     */
    private val args: LeaguesFragmentArgs by navArgs()

    /** The layout's binding takes this screen's view model as its list variable. */
    override val themeResId: Int get() = app.ui.BR.listViewModel
    @Inject
    lateinit var autoTracker: AutoTracker

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be set before autoTracker.attach, which is handed binding.viewModel and would
        // otherwise receive whatever the binding held before.
        binding.viewModel = ErrorPresentation(requireContext())

        // sportName is nullable, so a missing name adds nothing to the screen name.
        autoTracker.attach(
            viewLifecycleOwner,
            screen = BaseScreen(
                screenType = ScreenType.LIST,
                screenName = "kurzoveSazky" + args.sportName.orEmpty(),
                executorIds = setOf(AnalyticsProvider.ATI, AnalyticsProvider.LOGGING, AnalyticsProvider.FACEBOOK),
                measurementOption = EventGroup.SCREEN_VIEW
            ),
            viewModel,
            binding.viewModel
        )

        // With no sport name the title is blank rather than showing "null".
        setTitle(args.sportName ?: "")

        // Resetting the filters leads to sports settings rather than clearing filters in place.
        FiltersObserver(viewLifecycleOwner, binding.filterList, viewModel).also {
            it.resetListener = { navigateToSportsSettings() }
        }
        initLeagueList()
        initEmptyState()
        observeViewModel()

        // Registered on the view lifecycle, not the fragment's, so a recreated view adds its own
        // observer.
        viewLifecycleOwner.lifecycle.addObserver(
            ReloadOnStartObserver {
                viewModel.retry()
            }
        )
    }

    private fun initEmptyState() {
        binding.composeView.create {
            // The empty state offers clearing the filters, which is the likely way to get leagues
            // back.
            NoEventsScreen(
                onClick = { viewModel.clearFilters() },
            )
        }
    }

    private fun initLeagueList() {

        // The returned adapter is shared with the update observer below, so every submitted list
        // goes to the adapter attached to leaguesList.
        val adapter = setupLeagueList(binding.leaguesList, viewModel)
        binding.scrollToTopButton.fabScrollToTop.bindScrollToTop(binding.leaguesList)

        observeLiveData(viewModel.leaguesListUpdate) { leaguesListUpdate ->
            updateListAndScroll(adapter, this@LeaguesFragment, binding, leaguesListUpdate)
        }
    }

    /**
     * Example: the adapter shows a league first, the new list starts with a SpacerItem, and the
     * list sits at the top; then scrollToTopOnToggle is true and the list returns to position 0,
     * so the new first item comes into view instead of sitting above the visible rows.
     */
    private fun updateListAndScroll(
        adapter: LeagueAdapter,
        fragment: LeaguesFragment,
        binding: LeaguesListBinding,
        leaguesListUpdate: LeaguesListUpdate,
    ) {
        val (list, afterToggleFilter) = leaguesListUpdate
        val firstItem = adapter.currentList.firstOrNull()
        val currentTopIsNotToggle = firstItem != null && firstItem !is SpacerItem
        val nextTopIsToggle = list.firstOrNull() is SpacerItem
        // Read before submitList, so it records the position of the old list;
        // canScrollVertically(-1) false means nothing lies above.
        val listWasAtTop = !fragment.binding.leaguesList.canScrollVertically(-1)
        val scrollToTopOnToggle = currentTopIsNotToggle && nextTopIsToggle && listWasAtTop
        // The callback runs after the new list is committed, so position 0 refers to the new
        // content.
        adapter.submitList(list) {
            // afterToggleFilter forces the jump to the top even when the list was scrolled down.
            if (scrollToTopOnToggle || afterToggleFilter) {
                binding.leaguesList.scrollToPosition(0)
            }
        }
    }

    private fun observeViewModel() {
        // Each league click opens that league's events, passing only its id.
        observeEvent(viewModel.leagueClicks) { league ->
            findNavController().navigateToDirectionsSafely(
                LeaguesFragmentDirections.actionToLeagueEvents(
                    leagueId = league.leagueId
                )
            )
        }

        observeEvent(viewModel.navigationEvent) {
            navigateToFilters()
        }

        // The snackbar's action leads to the same filters screen as navigationEvent.
        observeEvent(viewModel.refreshEvent) {
            showSnackbarRes(EventTypes.leaguesSnackbarMessage).setAction(EventTypes.leaguesSnackbarAction) {
                navigateToFilters()
            }.show()
        }
    }

    private fun navigateToFilters() {
        findNavController().navigateToDirectionsSafely(
            LeaguesFragmentDirections.actionToLeagueList()
        )
    }

    private fun navigateToSportsSettings() {
        findNavController().navigateToDirectionsSafely(
            LeaguesFragmentDirections.actionToLeagueOverview()
        )
    }
}
