/*
 * Shows the events of one league, taking its leagueId from the navigation arguments. onViewCreated
 * starts a performance trace, connects the event list, the filter row and the empty-state screen
 * to the view model, and observes it for navigation requests. Navigation always goes through the
 * container's directions. The initialLoad flag is shared across view recreations of the same
 * instance, so the trace can tell the first build from later ones.
 */
package cz.garrimex.sazkabet.velderio.events.list.league.events

import android.os.Bundle
import android.view.View
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import app.compose.view.create
import app.eventlist.EventListConfig
import app.eventlist.setupEventList
import app.navigation3.navigateToDirectionsSafely
import app.velderio.shared.NoEventsScreen
import app.ui.binding.LeagueEventsBaseBinding
import app.viewstate.ErrorPresentation
import app.viewstate.ReloadOnStartObserver
import app.viewstate.Reloadable
import cz.garrimex.sazkabet.velderio.events.list.league.container.LeagueEventsContainerFragmentDirections
import event.list.EventPreviewConfig
import filters.ui.FiltersObserver
import javax.inject.Inject
import performance.PerformanceTracker
import resources.LayoutResources
import ui.event.observeEvent

class LeagueEventsFragment : LeagueEventsHiltFragment<LeagueEventsBaseBinding, LeagueEventsViewModel>(
    LayoutResources.fragmentLeagueEvents,
    LeagueEventsViewModel::class
), Reloadable,  SelectCustomMarketCallback {

    /**
     * Arguments are read lazily from the fragment bundle. Reading leagueArgs before arguments are
     * set throws IllegalStateException, so newInstance or navigation must supply them first.
     */
    private val argsDelegate = NavArgsLazy(LeagueEventsFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    private val leagueArgs by argsDelegate

    /** The layout's binding takes this screen's view model as its feature variable. */
    override val themeResId: Int get() = velderio.BR.featureViewModel

    @Inject
    lateinit var performanceTracker: PerformanceTracker

    /**
     * Stays true only until the first onViewCreated finishes. Views rebuilt later on this
     * instance, for example after returning from the back stack, record "false".
     */
    private var initialLoad = true

    /**
     * The empty-state screen's action clears the view model's filters rather than navigating away.
     */
    private fun initEmptyState() {
        binding.composeView.create {
            NoEventsScreen {
                viewModel.clearFilters()
            }
        }
    }

    private fun navigateToContainer(){
        findNavController().navigateToDirectionsSafely(LeagueEventsContainerFragmentDirections.actionToEventsList())
    }

    private fun navigateToFilteredContainer(name: String){
        findNavController().navigateToDirectionsSafely(LeagueEventsContainerFragmentDirections.actionToEventDetail(name))
    }

    /**
     * The payload's leagueId and marketName become the arguments of the custom-market destination.
     */
    private fun navigateToSelectCustomMarket(payload: SelectCustomMarketPayload) {
        findNavController().navigateToDirectionsSafely(
            directions = LeagueEventsContainerFragmentDirections.actionToSelectCustomMarket(
                payload.leagueId,
                payload.marketName
            ),
        )
    }

    /**
     * Relays a name chosen through SelectCustomMarketCallback to the view model as the selected
     * market.
     */
    override fun onNameChanged(name: String) {
        viewModel.onMarketSelected(name)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setViewModel(ErrorPresentation(requireContext()))

        // Starting the trace before the list is wired means the measured span runs up to the point
        // where the content-visibility observer below calls finish.
        performanceTracker.start(screenName = "league_events")
        performanceTracker.addAttribute("initial_load", initialLoad.toString())
        performanceTracker.addAttribute("league_id", leagueArgs.leagueId)

        val eventListConfig = EventListConfig(
            viewLifecycleOwner = viewLifecycleOwner,
            recyclerView = binding.eventsList,
            scrollToTopView = binding.scrollToTopBinding.fabScrollToTop,
            eventPreviewConfig = EventPreviewConfig(
                contentDescriptionPrefix = "MatchBet:"
            )
        )

        val filtersController = FiltersObserver(
            viewLifecycleOwner,
            binding.secondaryList,
            viewModel
        )
        // Resetting the filters leaves this screen for the container's events list.
        filtersController.resetListener = { navigateToContainer() }
        filtersController.textSelectedListener = viewModel::selectMarket

        // A sport name picked in the list is passed to actionToEventDetail.
        setupEventList(eventListConfig, viewModel) { sportName ->
            navigateToFilteredContainer(sportName)
        }.customMarketClickListener = { market ->
            viewModel.onNameSelected(market.name)
        }

        // The observer is tied to the view lifecycle rather than the fragment's, so it goes away
        // with the view.
        viewLifecycleOwner.lifecycle.addObserver(
            ReloadOnStartObserver { viewModel.refreshEvents() }
        )

        // Each payload emitted by eventsState opens the custom-market destination once.
        observeEvent(viewModel.eventsState) { payload ->
            navigateToSelectCustomMarket(payload)
        }

        initEmptyState()

        // finish is called whenever isContentVisible reports true; false values are ignored.
        observeLiveData(viewModel.state.isContentVisible) { loaded ->
            if (loaded) performanceTracker.finish()
        }

        // This is set after the attributes are recorded, so only the first view creation reports
        // initial_load as "true".
        initialLoad = false
    }

    /**
     * Reloadable's reload resets the filters here instead of calling refreshEvents directly.
     */
    override fun reload() {
        viewModel.resetFilters()
    }

    companion object {
        /**
         * Builds the bundle with LeagueEventsFragmentArgs, the same type argsDelegate reads back.
         */
        fun newInstance(leagueId: String): LeagueEventsFragment {
            val result = LeagueEventsFragment()
            result.arguments = LeagueEventsFragmentArgs(leagueId).toBundle()
            return result
        }
    }
}
