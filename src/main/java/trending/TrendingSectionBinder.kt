/*
 * Shows trending leagues followed by trending events in one RecyclerView, wired to
 * TrendingViewModel in both directions. Clicks in either adapter go to the view model, and the
 * view model's LiveData and one-shot events come back as list submissions, navigation callbacks
 * and a favourites snackbar. setupView must run once the fragment's view exists, because both
 * setup steps read viewLifecycleOwner.
 */
package trending

import resources.EventTypes
import resources.LayoutResources
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.eventlist.EventListLifecycleObserver
import app.league.list.ListItem
import app.snackbar.showSnackbarRes
import app.view.bindScrollToTop
import android.view.View
import com.google.android.material.floatingactionbutton.FloatingActionButton
import decoration.ViewTypeDividerDecoration
import event.list.EventListAdapter
import event.list.EventPreviewConfig
import eventitems.EventItem
import league2.League
import leagues.LeagueAdapter
import preview.ViewTypeSpacingDecoration
import ui.event.observeEvent

/**
 * Binds the trending list, composed of leagues and events, to the [TrendingViewModel] functionality.
 */
internal class TrendingSectionBinder(
    private val recyclerView: RecyclerView,
    private val scrollToTopView: FloatingActionButton?,
    private val trendingViewModel: TrendingViewModel,
    private val onNavigateToEventDetails: (url: String) -> Unit,
    private val onNavigateToLeagueEvents: (League) -> Unit,
    private val onNavigateToFavourites: () -> Unit,
) {
    /**
     * League row clicks go straight to the view model, which later reports the chosen league
     * through leagueSelectionEvents.
     */
    private val leagueAdapter = LeagueAdapter().apply {
        onItemClick = trendingViewModel::onLeagueClicked
    }

    /**
     * With sport collapsing enabled, sport rows respond to sportClickListener and
     * sportExpandListener, both handled by the view model.
     */
    private val eventAdapter =
        EventListAdapter(EventPreviewConfig(supportSportCollapsing = true)).apply {
            matchClickListener = { id ->
                trendingViewModel.openEvent(id)
            }
            leagueClickListener = { id ->
                trendingViewModel.toggleFavouriteLeague(id)
            }
            outcomeClickListener = trendingViewModel::handleOutcome
            eventClickListener = trendingViewModel::closeEvent
            sportClickListener = trendingViewModel::toggleSport
            sportExpandListener = trendingViewModel::toggleSportLeagues
            itemClickListener = trendingViewModel::addEventItem
        }

    /**
     * This extension is declared inside the binder, so callers need the binder in scope, for
     * example with(binder) { setupView() }. The RecyclerView is set up before the observers are
     * bound.
     */
    fun Fragment.setupView() {
        setupRecyclerView(this)
        bindObservers(this)
    }

    private fun bindObservers(fragment: Fragment) {
        with(fragment) {
            observeEvent(trendingViewModel.errorMessages) {
                onNavigateToEventDetails(it)
            }
            observeEvent(trendingViewModel.leagueSelectionEvents) {
                onNavigateToLeagueEvents(it)
            }
            // Each navigation event shows the snackbar, and its action is the only route to
            // onNavigateToFavourites.
            observeEvent(trendingViewModel.navigationEvents) {
                showFavouritesSnackbar(this@with)
            }

            // The observer is registered on the view lifecycle, not the fragment lifecycle, so it
            // follows each recreation of the view.
            viewLifecycleOwner.lifecycle.addObserver(EventListLifecycleObserver(trendingViewModel))
        }
    }

    private fun showFavouritesSnackbar(fragment: Fragment) {
        with(fragment) {
            showSnackbarRes(EventTypes.favouritesSnackbarMessage)
                .setAction(EventTypes.favouritesSnackbarAction) {
                    onFavouritesClicked(it)
                }
                .show()
        }
    }

    private fun onFavouritesClicked(view: View) {
        onNavigateToFavourites()
    }

    private fun setupRecyclerView(fragment: Fragment) {
        // With view types not isolated, both adapters share one view-type space, so the
        // layout-based decorations below match rows from either adapter by the same ids.
        val mergeConfig = ConcatAdapter.Config
            .Builder()
            .setIsolateViewTypes(false)
            .build()
        // The adapter order puts every league row above every event row.
        val concat = ConcatAdapter(
            mergeConfig,
            leagueAdapter,
            eventAdapter
        )
        recyclerView.apply {
            adapter = concat
            layoutManager = LinearLayoutManager(context)

            addItemDecoration(
                ViewTypeDividerDecoration(
                    context,
                    LayoutResources.primaryDividedLayout
                )
            )
            addItemDecoration(
                ViewTypeDividerDecoration(
                    context,
                    LayoutResources.secondaryDividedLayout
                )
            )

            addItemDecoration(ViewTypeSpacingDecoration(context))
        }

        scrollToTopView?.let { it.bindScrollToTop(recyclerView) }

        // Both observers are tied to the view lifecycle, so updates stop when the view is
        // destroyed. Each emission replaces that adapter's whole list.
        trendingViewModel.eventItems.observe(
            fragment.viewLifecycleOwner,
            ::submitEvents
        )
        trendingViewModel.leagues.observe(
            fragment.viewLifecycleOwner,
            ::submitLeagues
        )
    }

    private fun submitEvents(events: List<EventItem>) {
        eventAdapter.submitList(events)
    }

    private fun submitLeagues(leagues: List<ListItem>) {
        leagueAdapter.submitList(leagues)
    }
}
