/*
 * Shows the live event list for the sport given by the navigation arguments. It wires the shared
 * event-list setup to the view model for sport toggling, league favourites, custom markets and
 * navigation to event detail. A sticky header decoration forwards its clicks to the view model.
 * The performance tracker times the screen from view creation until content becomes visible,
 * tagged with whether this is the fragment instance's first view.
 */
package cz.garrimex.sazkabet.velderio.events.list.live

import performance.PerformanceTracker
import res.LayoutResources
import navigation.navigateTo
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import app.eventlist.EventListConfig
import app.eventlist.setupEventList
import app.tracking3.ScreenTracker
import app.ui.binding.FragmentLiveEventsBinding
import app.ui.decoration.FooterItemDecoration
import app.ui.touch.DecorationTouchListener
import app.viewstate.ErrorPresentation
import app.viewstate.Reloadable
import app.viewstate.ReloadOnStartObserver
import event.list.EventPreviewConfig
import preview.StickyHeaderDecoration
import javax.inject.Inject

@AndroidEntryPoint
class LiveEventsFragment :
    LiveEventsHiltFragment<FragmentLiveEventsBinding, LiveEventsViewModel>(
        LayoutResources.fragment_live_events,
        LiveEventsViewModel::class
    ),
    Reloadable {

    @Inject
    lateinit var performanceTracker: PerformanceTracker

    @Inject
    lateinit var manualTracker: ScreenTracker

    private val args: LiveEventsFragmentArgs by navArgs()
    /**
     * True only for the first onViewCreated of this instance. It is cleared at the end, so a view
     * recreated from the back stack reports false.
     */
    private var initialLoad = true

    /**
     * Reloadable hook. It resets the view model's filters, the same action that runs on every view
     * start.
     */
    override fun reload() {
        viewModel.resetFilters()
    }

    private fun setupEventList() {
        setupEventList(
            eventListConfig = EventListConfig(
                viewLifecycleOwner = viewLifecycleOwner,
                recyclerView = binding.recyclerLiveEvents,
                scrollToTopView = binding.scrollToTopBinding.fabScrollToTop,
                eventPreviewConfig = EventPreviewConfig(
                    supportSportCollapsing = false,
                    contentDescriptionPrefix = "Live:"
                )
            ),
            eventListDelegate = viewModel,
            navigateToDetailAction = {
                val direction = EventDetailActions.toEventDetail(it)
                findNavController().navigateTo(direction)
            }
        ).apply {
            // Each listener is a method reference, so list clicks go straight to the view model.
            sportClickListener = viewModel::toggleSport
            sportExpandListener = viewModel::toggleSportLeagues
            leagueClickListener = viewModel::toggleFavouriteLeague
            // Combines the sport from the navigation arguments with the clicked market's name.
            customMarketClickListener = {
                viewModel.selectCustomMarket(args.sportId, it.name)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = ErrorPresentation(requireContext())

        manualTracker.observeErrors(viewLifecycleOwner, viewModel, binding.viewModel)

        performanceTracker.start(screenName = "live_events")
        performanceTracker.addAttribute("initial_load", initialLoad.toString())
        performanceTracker.addAttribute("sport_id", args.sportId)

        setupEventList()

        val stickyHeader = StickyHeaderDecoration(requireContext()).apply {
            setOnStickyClickListener(viewModel::addEventItem)
        }
        binding.recyclerLiveEvents.apply {
            addItemDecoration(stickyHeader)
            addItemDecoration(FooterItemDecoration())
            // Receives the same decoration instance, so taps on the drawn sticky header reach its
            // click listener.
            addOnItemTouchListener(DecorationTouchListener(stickyHeader))
        }

        viewLifecycleOwner.lifecycle.addObserver(ReloadOnStartObserver { viewModel.resetFilters() })

        observeLiveData(viewModel.state.isContentVisible) {
            // finish runs each time content visibility turns true, closing the trace started in
            // onViewCreated.
            if (it) {
                performanceTracker.finish()
            }
        }
        initialLoad = false
    }
}
