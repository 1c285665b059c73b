/*
 * Shows the favourite live events in a recycler list with a scroll-to-top button, sticky headers
 * and a footer decoration. onViewCreated passes the list setup the view model as its delegate,
 * routes item taps to event-detail navigation and hands the sport and league listeners to the view
 * model. It also registers ReloadOnStartObserver with reload, which resets the view model's
 * filters.
 */
package velderio.favourites.live

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.eventlist.EventListConfig
import app.eventlist.setupEventList
import navigation.navigateTo
import app.ui.binding.BaseErrorRecyclerBinding
import app.ui.decoration.FooterItemDecoration
import resources.LayoutResources
import app.ui.touch.DecorationTouchListener
import app.viewstate.ErrorPresentation
import app.viewstate.ReloadOnStartObserver
import app.viewstate.Reloadable
import cz.garrimex.sazkabet.velderio.events.list.live.EventDetailActions
import event.list.EventPreviewConfig
import preview.StickyHeaderDecoration
import ui.base2.BindingFragment

class FavouriteLiveEventsFragment : BindingFragment<BaseErrorRecyclerBinding, FavouriteLiveEventsViewModel>(
    LayoutResources.fragment_favourite_live_events,
    FavouriteLiveEventsViewModel::class
), Reloadable {

    /** The layout's binding takes this screen's view model as its view-state variable. */
    override val themeResId: Int get() = velderio.BR.viewState

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        // The binding's view model slot gets an ErrorPresentation built from the context, not the
        // screen's FavouriteLiveEventsViewModel.
        setViewModel(ErrorPresentation(requireContext()))

        val recyclerView = recyclerView
        val showFabView = binding.footer.fabScrollToTop

        // Sport collapsing is turned off and live events are marked in each preview; the returned
        // list object then gets the three view-model listeners.
        setupEventList(
            eventListConfig = EventListConfig(
                viewLifecycleOwner = this@FavouriteLiveEventsFragment.viewLifecycleOwner,
                recyclerView = recyclerView,
                scrollToTopView = showFabView,
                eventPreviewConfig = EventPreviewConfig(supportSportCollapsing = false, markLiveEvents = true)
            ),
            eventListDelegate = viewModel,
            navigateToDetailAction = ::openEventDetail
        ).apply {
            sportClickListener = viewModel::toggleSport
            sportExpandListener = viewModel::toggleSportLeagues
            leagueClickListener = viewModel::toggleFavouriteLeague
        }

        val stickyHeader = StickyHeaderDecoration(requireContext())
        // A tap on the pinned header is passed to viewModel.addEventItem.
        stickyHeader.setOnStickyClickListener(viewModel::addEventItem)
        recyclerView.addItemDecoration(stickyHeader)
        recyclerView.addItemDecoration(FooterItemDecoration())
        // Item decorations get no touch events of their own, so the header's clicks depend on this
        // listener wrapping the same stickyHeader instance.
        recyclerView.addOnItemTouchListener(
            DecorationTouchListener(stickyHeader))

        // The observer is tied to the view's lifecycle rather than the fragment's, so it goes away
        // with the view.
        viewLifecycleOwner.lifecycle.addObserver(ReloadOnStartObserver(::reload))
    }

    override fun reload() = viewModel.resetFilters()

    private fun openEventDetail(eventId: String) =
        findNavController().navigateTo(
            EventDetailActions.toEventDetail(eventId)
        )
}
