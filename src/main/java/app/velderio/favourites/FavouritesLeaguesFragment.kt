/*
 * Shows the favourite leagues list. On view creation it binds the error presentation and refreshes
 * the view model each time the view lifecycle starts. It also feeds each emitted league list into
 * the adapter and navigates to a league's events on each click event. External reload requests
 * trigger the same refresh.
 */
package app.velderio.favourites

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.BaseRetryRecyclerBinding
import app.view.bindScrollToTop
import app.viewstate.ErrorPresentation
import app.viewstate.ReloadOnStartObserver
import app.viewstate.Reloadable
import navigation.navigateTo
import cz.garrimex.sazkabet.velderio.favourites.FavouritesNavigation
import league.list.setupLeagueList
import sportsbookres.LayoutResources
import ui.event.observeEvent

class FavouritesLeaguesFragment :
    BaseRetryRecyclerFragment<BaseRetryRecyclerBinding, FavouritesLeaguesViewModel>(
        LayoutResources.fragmentFavouritesLeagues,
        FavouritesLeaguesViewModel::class
    ),
    Reloadable {
    companion object {
        fun create() = FavouritesLeaguesFragment()
    }

    /** The layout's binding takes this screen's view model as its view state. */
    override val themeResId: Int get() = velderio.BR.viewState

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(ErrorPresentation(requireContext()))
        // Registered on the view lifecycle, not the fragment's, so a recreated view gets its own
        // observer.
        viewLifecycleOwner.lifecycle.addObserver(ReloadOnStartObserver { viewModel.refresh() })
        setupRecycler()
        observeLeagueClicks()
    }

    private fun setupRecycler() {
        // The returned adapter is filled by the leagues observer below.
        val leagueAdapter = setupLeagueList(binding.recyclerView, viewModel)

        binding.footer.fabScrollToTop.bindScrollToTop(binding.recyclerView)

        // Each emission replaces the adapter's whole list through submitList.
        observe(viewModel.leagues) { leagues ->
            leagueAdapter.submitList(leagues)
        }
    }

    private fun observeLeagueClicks() {
        // The navigation action is built only from the clicked league's id.
        observeEvent(viewModel.leagueClicks) { league ->
            val action = FavouritesNavigation.leagueEventsAction(league.leagueId)
            findNavController().navigateTo(action)
        }
    }

    override fun reload() {
        viewModel.refresh()
    }
}
