package velderio.favourites.live

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.eventlist.EventListConfig
import app.eventlist.setupEventList
import navigation.navigateTo
import app.ui.binding.BaseErrorRecyclerBinding
import app.ui.decoration.FooterItemDecoration
import app.ui.layout.R
import app.ui.touch.DecorationTouchListener
import app.viewstate.ErrorPresentation
import app.viewstate.ReloadOnStartObserver
import app.viewstate.Reloadable
import cz.garrimex.sazkabet.velderio.events.list.live.EventDetailActions
import event.list.EventPreviewConfig
import preview.StickyHeaderDecoration
import ui.base2.BindingFragment

class FavouriteLiveEventsFragment : BindingFragment<BaseErrorRecyclerBinding, FavouriteLiveEventsViewModel>(
    layoutRes = R.layout.base_error_recycler_footer,
    viewModelType = FavouriteLiveEventsViewModel::class
), Reloadable {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        setViewModel(ErrorPresentation(requireContext()))

        val recyclerView = recyclerView
        val showFabView = binding.footer.scrollToTop

        val adapter = setupEventList(
            fragment = this@FavouriteLiveEventsFragment,
            config = EventListConfig(
                viewLifecycleOwner = this@FavouriteLiveEventsFragment.viewLifecycleOwner,
                recyclerView = recyclerView,
                showFabView = showFabView,
                eventPreviewConfig = EventPreviewConfig(supportSportCollapsing = false, markLiveEvents = true)
            ),
            viewModel = viewModel,
            navigation = ::openSportEvents
        )

        // Listeners go on the adapter returned by setupEventList, which is the one bound to this
        // recycler view.
        adapter.setSportClickListener(viewModel::toggleSport)
        adapter.setSportExpandListener(viewModel::toggleSportLeagues)
        adapter.setLeagueClickListener(viewModel::toggleFavouriteLeague)

        val stickyHeader = StickyHeaderDecoration(requireContext())
        stickyHeader.onStickyClick = viewModel::onEventItemClicked
        // The touch listener below gets this same decoration instance, so taps on the drawn sticky
        // header reach onStickyClick.
        recyclerView.addItemDecoration(stickyHeader)
        recyclerView.addItemDecoration(FooterItemDecoration())
        // Registered after the decorations, so touches on a decoration are routed to the sticky
        // header it was given.
        recyclerView.addOnItemTouchListener(
            DecorationTouchListener(stickyHeader))

        // Tied to the view lifecycle, so the observer goes away with the view and reload runs on
        // each start.
        viewLifecycleOwner.lifecycle.addObserver(ReloadOnStartObserver(::reload))
    }

    /**
     * Reloading resets the filters rather than starting a new fetch; the event source bound in the
     * view model keeps running.
     */
    override fun reload() = viewModel.resetFilters()

    private fun openSportEvents(sportId: String) =
        findNavController().navigateTo(
            EventDetailActions.sportEventsDirection(sportId)
        )
}
