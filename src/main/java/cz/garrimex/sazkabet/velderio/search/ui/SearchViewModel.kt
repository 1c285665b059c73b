/*
 * A view model that turns a typed query into search results and one-shot screen events. Edits go
 * into the query flow, and setupSearch debounces them into reloadResults, which cancels the
 * previous search job and writes searchState. searchResultItems combines that state with the
 * stored recent searches through the composer. Clicking an item or submitting saves the query to
 * history; item clicks also post a navigation event, and the first result of each search posts a
 * count event. Loading and error come from viewState for the ViewStateSource interface.
 */
package cz.garrimex.sazkabet.velderio.search.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import coroutines.safeLaunch
import cz.garrimex.sazkabet.velderio.leagues.model.LeagueName
import search.usecase.ClearRecentSearchesUseCase
import search.usecase.ObserveRecentSearchesUseCase
import search.usecase.SaveRecentSearchUseCase
import search.usecase.SearchUseCase
import search2.SearchEventItem
import search2.SearchItem
import search2.SearchLeagueItem
import search2.SearchState
import app.viewstate.ContentState
import app.viewstate.FailState
import app.viewstate.ProgressState
import app.viewstate.ViewStateHolder
import app.viewstate.ViewStateSource
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class SearchViewModel(
    private val searchUseCase: SearchUseCase,
    private val saveRecentSearchUseCase: SaveRecentSearchUseCase,
    private val clearRecentSearchesUseCase: ClearRecentSearchesUseCase,
    fetchRecentSearchesUseCase: ObserveRecentSearchesUseCase,
    private val searchUiComposer: SearchUiComposer
) : ViewModel(), ViewStateSource {

    /**
     * Holds the running search so that a newer query can cancel it before starting its own.
     */
    private var searchJob: Job? = null

    val query = MutableStateFlow("")
    val queryState = query.asLiveData()
    private val searchState = MutableStateFlow<SearchState>(SearchState.Initial)
    /**
     * The list is composed again whenever either the search state or the recent-search flow emits.
     */
    val searchResultItems = searchState.combine(
        fetchRecentSearchesUseCase.observeRecentSearches()
    ) { state, recentItems ->
        searchUiComposer.composeUi(state, recentItems)
    }.asLiveData()

    val viewState = ViewStateHolder(ContentState)

    private val mutableQueryEvent = MutableLiveData<Event<String>>()
    val queryEvents = mutableQueryEvent.asLiveData()

    private val mutableLeagueEvent = MutableLiveData<Event<Pair<String, LeagueName>>>()
    val leagueEvents = mutableLeagueEvent.asLiveData()

    private val mutableClearEvent = MutableLiveData<Event<Unit>>()
    val clearEvents = mutableClearEvent.asLiveData()

    private val mutableCountEvent = MutableLiveData<Event<Pair<String, Int>>>()
    val countEvents = mutableCountEvent.asLiveData()

    override val loading: LiveData<Boolean>
        get() = viewState.isProgress

    override val error: LiveData<Throwable?>
        get() = viewState.error

    /**
     * Runs the current query at once, without waiting for the debounce.
     */
    override fun reload() = reloadResults(query.value)

    fun clearQuery() {
        // After the debounce, reloadResults sees the empty string and resets the state to Initial.
        query.value = ""
    }

    private fun onQuerySuggestionSelected(event: SearchEventItem) {
        saveQueryToSearchHistory()
        mutableQueryEvent.setValue(Event(event.eventId))
    }

    private fun onLeagueSelected(league: SearchLeagueItem) {
        saveQueryToSearchHistory()
        mutableLeagueEvent.setValue(Event(league.leagueId to league.leagueName))
    }

    fun onClearRecentSearch() {
        // The recent-search flow feeding searchResultItems then emits, so the list updates without
        // further calls here.
        viewModelScope.launch {
            clearRecentSearchesUseCase.clearRecentSearches()
        }
    }

    fun onItemClick(item: SearchItem) {
        // Items of any other type are ignored on click.
        when (item) {
            is SearchEventItem -> onQuerySuggestionSelected(item)
            is SearchLeagueItem -> onLeagueSelected(item)
            else -> Unit
        }
    }

    fun onSearchSubmitted() {
        saveQueryToSearchHistory()
    }

    fun updateQuery(query: String) {
        this.query.value = query
    }

    private fun reloadResults(query: String) {
        // Cancelling first stops an older, slower search from overwriting the state of the newer
        // query.
        searchJob?.cancel()
        searchJob = viewModelScope.safeLaunch(
            execute = {
                when (query.length) {
                    // Length picks the case: "" resets to Initial, "ab" (2) asks for three
                    // characters, and "abc" (3) runs the search.
                    0 -> {
                        searchState.value = SearchState.Initial
                        viewState.setState(ContentState)
                    }

                    in 1..2 -> {
                        searchState.value = SearchState.Min3CharsRequired
                        viewState.setState(ContentState)
                    }

                    else -> {
                        viewState.setState(ProgressState)
                        // Reset for each new search, so its first emission can report a count.
                        first.set(true)
                        searchUseCase.search(query).collect { searchState ->
                            if (first.compareAndSet(true, false)) {
                                mutableCountEvent.setValue(Event(query to searchState.count))
                            }
                            // Qualified because the lambda parameter shadows the property of the
                            // same name.
                            this@SearchViewModel.searchState.value = searchState
                            viewState.setState(ContentState)
                        }
                    }
                }
            },
            `catch` = {
                viewState.setState(FailState(it))
            }
        )
    }

    // Only the first result of each search reports its count
    private val first = AtomicBoolean(true)

    /**
     * Collection starts with the initial empty query, which after the debounce sets the Initial
     * state; a clear event is posted as well.
     */
    init {
        setupSearch()
        mutableClearEvent.postUnitEvent()
    }

    private fun saveQueryToSearchHistory() {
        viewModelScope.launch {
            // The query is read when the coroutine runs, not when it is launched, and an empty
            // query is not saved.
            if (query.value.isNotEmpty()) {
                saveRecentSearchUseCase.saveRecentSearch(query.value)
            }
        }
    }

    private fun setupSearch() {
        viewModelScope.launch {
            // Typing "a", "ab", "abc" with less than 200 ms between keystrokes reaches
            // reloadResults only once, as "abc".
            query
                .debounce(DEBOUNCE_TIMEOUT)
                .collect {
                    reloadResults(it)
                }
        }
    }

    companion object {
        private val DEBOUNCE_TIMEOUT = 200.milliseconds
    }
}
