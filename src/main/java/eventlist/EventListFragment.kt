/*
 * Shows the streamed event list, wiring a RecyclerView adapter and a sticky-header decoration to
 * StreamedEventsViewModel and timing the screen's first content. onViewCreated starts a
 * performance trace and attaches list callbacks that forward sport, league and sticky-header
 * clicks to the view model. It finishes the trace once the state reports that content is visible.
 * Filters are reset both through the lifecycle observer and through reload().
 */
package eventlist

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import cz.garrimex.sazkabet.velderio.events.list.live.EventDetailActions
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.AbstractListBinding
import app.ui.decoration.FooterItemDecoration
import event.list.EventPreviewConfig
import javax.inject.Inject
import app.eventlist.EventListConfig
import app.eventlist.setupEventList
import navigation.navigateTo
import performance.PerformanceTracker
import preview.StickyHeaderDecoration
import resources.LayoutResources
import app.ui.touch.DecorationTouchListener
import app.viewstate.ErrorPresentation
import app.viewstate.ReloadOnStartObserver
import app.viewstate.Reloadable
import ui.base2.BindingFragment

@AndroidEntryPoint
class EventListFragment :
    Hilt_EventListFragment<AbstractListBinding, StreamedEventsViewModel>(
        LayoutResources.eventList,
        StreamedEventsViewModel::class
    ),
    Reloadable {

    @Inject
    lateinit var performanceTracker: PerformanceTracker

    /**
     * Stays true only for the first onViewCreated of this fragment instance. A recreated view
     * reports initial_load as false in the trace.
     */
    private var initialLoad = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        binding.setEventDetails(ErrorPresentation(context))
        with(performanceTracker) {
            start(screenName = "streamed_events")
            addAttribute("initial_load", initialLoad.toString())
        }
        val recyclerView = binding.recyclerView
        val scrollToTopView = binding.errorLayout.fabScrollToTop
        val eventPreviewConfig = EventPreviewConfig(false, supportSportCollapsing = true)
        val eventListAdapter = setupEventList(
            EventListConfig(
                viewLifecycleOwner = viewLifecycleOwner,
                recyclerView = recyclerView,
                scrollToTopView = scrollToTopView,
                eventPreviewConfig = eventPreviewConfig
            ),
            viewModel
        ) {
            // Item clicks navigate to the event detail for the clicked item.
            val direction = EventDetailActions.toEventDetail(it)
            findNavController().navigateTo(direction)
        }

        with(recyclerView) {
            with(eventListAdapter) {
                sportClickListener = viewModel::toggleSport
                sportExpandListener = viewModel::toggleSportLeagues
                leagueClickListener = viewModel::toggleFavouriteLeague
            }

            // The same decoration instance is both added for drawing and passed to
            // DecorationTouchListener.
            with(StickyHeaderDecoration(context)) {

                setOnStickyClickListener(viewModel::addEventItem)
                addItemDecoration(this)
                addItemDecoration(FooterItemDecoration())
                addOnItemTouchListener(DecorationTouchListener(this))
            }
        }
        // The observer is registered on the view lifecycle, so it and its filter reset are bound
        // to this view rather than to the fragment.
        viewLifecycleOwner.lifecycle.addObserver(ReloadOnStartObserver { viewModel.resetFilters() })

        // Ends the trace started above once content becomes visible.
        observe(viewModel.state.isContentVisible) { loaded ->
            if (loaded) {
                performanceTracker.finish()
            }
        }
        initialLoad = false
    }

    override fun reload() {
        viewModel.resetFilters()
    }
}
