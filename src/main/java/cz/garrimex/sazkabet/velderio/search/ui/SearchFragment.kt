/*
 * Runs the search screen: it wires the input field, the clear icon, the keyboard search action and
 * the result list to SearchViewModel. It turns the view model's one-shot events into navigation,
 * input focus or analytics. Result items flow from the view model's searchResultItems into
 * SearchResultsAdapter. Taps on results, recent-search chips and the clear-recent button go back
 * to the view model as callbacks. The back press is handled by a callback registered in onCreate.
 * Screen tracking is attached in onViewCreated before any view-model observation starts.
 */
package cz.garrimex.sazkabet.velderio.search.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsProvider
import app.analytics.EventGroup
import app.analytics3.SearchEvent
import app.analytics.screen.BaseScreen
import app.bet3.quickBetHiddenAsFlow
import app.design.ColorRes
import app.model.ScreenType
import app.resources.LayoutResources
import app.tracking3.AutoTracker
import app.ui.binding.SearchBinding
import app.view.FragmentLifecycleObserver
import app.viewstate.ErrorPresentation
import cz.garrimex.sazkabet.velderio.leagues.model.LeagueName
import search2.SearchItem as SearchResultItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import decoration.ViewTypeDividerDecoration
import ui.event.observeEvent
import ui.base2.hideFragmentKeyboard
import ui.base2.showKeyboard
import app.navigation3.PopAllInstancesCallBack
import app.navigation3.navigateToDirectionsSafely

@AndroidEntryPoint
class SearchFragment : SearchFragmentBase<SearchBinding, SearchViewModel>(
    LayoutResources.SEARCH_FRAGMENT,
    SearchViewModel::class
) {

    @Inject
    lateinit var autoTracker: AutoTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is registered with this fragment as its lifecycle owner, so the dispatcher
        // removes it when the fragment is destroyed. Its enabled state comes from
        // quickBetHiddenAsFlow, collected in the fragment's lifecycle scope.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            PopAllInstancesCallBack(
                navController = findNavController(),
                scope = lifecycle.coroutineScope,
                isEnabledFlow = quickBetHiddenAsFlow()
            )
        )
        FragmentLifecycleObserver(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before autoTracker.attach, which reads the item back through
        // binding.getItem(). If the order were swapped, the tracker would get whatever item the
        // binding held before.
        binding.item = ErrorPresentation(requireContext())
        binding.searchLayout.setEndIconOnClickListener(this::clearSearchInput)

        // The tracker is tied to viewLifecycleOwner, so tracking follows the view's lifecycle,
        // which can end and restart while the fragment itself lives on.
        autoTracker.attach(
            viewLifecycleOwner,
            BaseScreen(
                screenType = ScreenType.LIST_SEARCH,
                screenName = "searchWhisperer",
                executorIds = setOf(AnalyticsProvider.ATI, AnalyticsProvider.LOGGING, AnalyticsProvider.FACEBOOK),
                measurementOption = EventGroup.SCREEN_VIEW
            ),
            viewModel,
            binding.getItem()
        )

        observeViewModel()
        setupResults()
        setupKeyboardSearch()
    }

    /**
     * The clicked view is ignored. The icon is not changed here; it changes only when the
     * queryState observer sees a new query.
     */
    private fun clearSearchInput(view: View) {
        viewModel.clearQuery()
    }

    /**
     * The four event streams trigger one-off actions: navigation, focus and tracking. queryState
     * is observed as ongoing state and drives the clear icon.
     */
    private fun observeViewModel() {
        observeEvent(viewModel.queryEvents, this::navigateToEvent)
        observeEvent(viewModel.leagueEvents, this::navigateToLeague)
        observeEvent(viewModel.clearEvents, this::focusSearchField)
        observeEvent(viewModel.countEvents, this::trackSearchEvent)

        viewModel.queryState.observe {
            updateClearIcon(searchQuery = it)
        }
    }

    private fun navigateToEvent(eventId: String) {
        findNavController().navigateToDirectionsSafely(SearchFragmentDirections.toEvent(eventId))
    }

    /**
     * The league name may be null, and it is passed on unchanged to the directions.
     */
    private fun navigateToLeague(league: Pair<String, LeagueName?>) {
        val (leagueId, leagueName) = league
        findNavController().navigateToDirectionsSafely(SearchFragmentDirections.toLeague(leagueId, leagueName))
    }

    /**
     * The Unit parameter is there only to fit the observeEvent callback shape. Focus is requested
     * before the keyboard is shown so that the keyboard attaches to this field.
     */
    private fun focusSearchField(unit: Unit) {
        val field = binding.searchInput
        field.requestFocus()
        requireContext().showKeyboard(field)
    }

    /**
     * The pair's first value becomes the event name and the second becomes the count in
     * SearchEvent.
     */
    private fun trackSearchEvent(eventNameAndCount: Pair<String, Int>) {
        autoTracker.trackEvent(lifecycleScope, SearchEvent(eventNameAndCount.first, eventNameAndCount.second))
    }

    /**
     * The end icon shows only for a non-empty query. For example, "" sets endIconDrawable to null
     * and hides it, while "ab" sets the clear drawable.
     */
    private fun updateClearIcon(searchQuery: String) {
        val input = binding.searchLayout
        val clearIcon = ContextCompat.getDrawable(requireContext(), ColorRes.CLEAR_ICON)
        val queryValid = searchQuery.isNotEmpty()
        input.endIconDrawable = if (queryValid) {
            clearIcon
        } else {
            null
        }
    }

    /**
     * The adapter's three callbacks are bound to view-model methods. The view model therefore
     * decides what item clicks, recent-search picks and clear-all do.
     */
    private fun setupResults() {
        val adapter = SearchResultsAdapter()
        adapter.itemClickListener = viewModel::onItemClick
        adapter.onRecentSelectListener = viewModel::updateQuery

        adapter.onClearListener = viewModel::onClearRecentSearch

        val recycler = binding.resultsList
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.adapter = adapter
        // Dividers are drawn only for rows of view types 1 and 2
        recycler.addItemDecoration(
            ViewTypeDividerDecoration(
                context = recycler.context,
                viewTypeToDecorate = intArrayOf(1, 2)
            )
        )

        // Each emission replaces the whole list. submitList diffs it against the current one using
        // SearchResultDiffCallback.
        viewModel.searchResultItems.observe {
            submitResults(adapter, it)
        }
    }

    private fun submitResults(adapter: SearchResultsAdapter, list: List<SearchResultItem>) {
        adapter.submitList(list)
    }

    private fun setupKeyboardSearch() {
        binding.searchInput.setOnEditorActionListener(this::onSearchAction)
    }

    /**
     * Only IME_ACTION_SEARCH submits the query and hides the keyboard. Because it returns true for
     * every action, other editor actions are consumed as well and do nothing.
     */
    private fun onSearchAction(view: TextView, actionId: Int, e: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            viewModel.onSearchSubmitted()
            hideFragmentKeyboard()
        }
        return true
    }
}
