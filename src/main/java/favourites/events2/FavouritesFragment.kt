/*
 * Shows the favourite-events screen backed by FavouriteEventsViewModel. onViewCreated sets the
 * error presentation and wires the shared event list to the view model as its delegate. Event taps
 * lead to event-detail navigation, and sport and league clicks go to the view model's toggles.
 * Filters are reset by a ReloadOnStartObserver registered on the view lifecycle and also when
 * reload is called.
 */
package favourites.events2

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.eventlist.EventListConfig
import app.eventlist.setupEventList
import app.navigation3.navigateToDirectionsSafely
import app.ui.binding.BaseEventDetailBinding
import app.ui.layout.LayoutResources
import app.viewstate.ErrorPresentation
import app.viewstate.ReloadOnStartObserver
import app.viewstate.Reloadable
import cz.garrimex.sazkabet.velderio.favourites.FavouritesNavigation
import event.list.EventPreviewConfig
import ui.base2.BindingFragment

class FavouritesFragment :
    BindingFragment<BaseEventDetailBinding, FavouriteEventsViewModel>(
        LayoutResources.fragment_favourites,
        FavouriteEventsViewModel::class
    ),
    Reloadable {

    companion object {
        fun newInstance() = FavouritesFragment()

        /**
         * Takes the fragment as a parameter because the companion has no instance of its own, and
         * resets the view model's filters just as reload does.
         */
        private fun refreshFavourites(fragment:FavouritesFragment) {
            fragment.viewModel.resetFilters()
        }
    }

    private fun served(rootId: String) {
      // rootId comes from the event list's item callback and chooses the detail destination.
      val direction = FavouritesNavigation.eventDetailsAction(rootId)
        val controller = findNavController()
        controller.navigateToDirectionsSafely(direction)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setDetail(ErrorPresentation(requireContext()))
        setupEventList(
            eventListConfig = EventListConfig(
                viewLifecycleOwner = viewLifecycleOwner,
                recyclerView = binding.recyclerView,
                scrollToTopView = binding.includeScrollToTop.fabScrollToTop,
                eventPreviewConfig = EventPreviewConfig(
                    supportSportCollapsing = true
                )
            ),
            eventListDelegate = viewModel
        ) { served(it) }.apply {
            // The method references are bound to this view model instance, so each listener
            // forwards straight to its toggle.
            sportClickListener = viewModel::toggleSport
            sportExpandListener = viewModel::toggleSportLeagues
            leagueClickListener = viewModel::toggleFavouriteLeague
        }
        // The observer is tied to viewLifecycleOwner, so each recreated view registers its own
        // observer on that view's lifecycle.
        viewLifecycleOwner.lifecycle.addObserver(
            ReloadOnStartObserver { refreshFavourites(this) }
        )
    }

    /**
     * Called through Reloadable, with the same effect as the start observer.
     */
    override fun reload() {
        viewModel.resetFilters()
    }
}
