/*
 * Turns the flows of several home-screen delegates into LiveData for the view. homeItems merges
 * navigation, competitions, top events and stories into one list. A composite content state built
 * from top events, stories and trending events is mapped to the loading, empty, offline and error
 * values. The init block hands viewModelScope to the delegates, which is cancelled when the view
 * model is cleared.
 */
package cz.garrimex.sazkabet.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.competitions.CompetitionsDelegate
import app.competitions.ExclusionOtpEvent
import app.competitions.StoriesDelegate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import app.listitems.ListItem
import app.viewstate.retry.ContentState
import app.viewstate.retry.RetryViewState
import app.viewstate.retry.error
import app.viewstate.retry.hasContent
import app.viewstate.retry.hasPopupError
import app.viewstate.retry.isEmpty
import app.viewstate.retry.isFail
import app.viewstate.retry.isProgress
import topevents.TopEventsDelegate
import home.trending.TrendingEventListDelegate
import app.viewstate.ViewStateSource
import ui.visibility.VisibilityState

/**
 * ViewModel of the home screen. Navigation, stories and competitions are delegated; their items
 * and the top events are combined into [homeItems], and the top events, stories and trending
 * events are combined into one content state.
 */
class HomeViewModel(
    private val navigationDelegate: ExclusionOtpEvent,
    val trendingEventsDelegate: TrendingEventListDelegate,
    val topEventsDelegate: TopEventsDelegate,
    private val storiesDelegate: StoriesDelegate,
    private val competitionsDelegate: CompetitionsDelegate
) : ViewModel(),
    ViewStateSource,
    VisibilityState,
    StoriesDelegate by storiesDelegate,
    CompetitionsDelegate by competitionsDelegate,
    ExclusionOtpEvent by navigationDelegate {

    // region Public properties

    override val stateHolder: RetryViewState = RetryViewState(viewModelScope)

    // The view model has no list items of its own
    override val items: Flow<ListItem> = emptyFlow()

    /**
     * combine emits only after all four flows have emitted once, and then on each later emission.
     * listOfNotNull leaves out any part that is null. distinctUntilChanged drops a list equal to
     * the previous one.
     */
    val homeItems = combine(
        navigationDelegate.navigationState,
        competitionsDelegate.items,
        topEventsDelegate.items,
        storiesDelegate.storyDetails
    ) { navigation, competitions, topEvents, stories ->
        listOfNotNull(navigation, competitions, topEvents, stories)
    }.distinctUntilChanged().asLiveData()

    // endregion

    init {
        // Scope binding happens before the delegates are started, and in the same init pass.
        bindScope(viewModelScope)
        topEventsDelegate.initTopEvents(viewModelScope)
        storiesDelegate.attachScope(viewModelScope)
        competitionsDelegate.attach(viewModelScope)
        trendingEventsDelegate.initTrendingEventList(viewModelScope)
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this state is
     * composed only after each delegate has been given its scope above.
     */
    private val uiStateFlow: Flow<ContentState> = CompositeStateHandler(
        topEventsDelegate,
        storiesDelegate,
        trendingEventsDelegate
    ).compose()

    val isLoading = uiStateFlow.map { it.hasContent() }.asLiveData()
    val isEmpty = uiStateFlow.map { it.isEmpty() }.asLiveData()
    /**
     * Private, but exposed to the view through observeVisible.
     */
    private val isOffline = uiStateFlow.map { it.hasPopupError() }.asLiveData()
    private val canRetry = uiStateFlow.map { it.isFail() }.asLiveData()
    override val error = uiStateFlow.map { it.error }.asLiveData()

    // region ViewState

    override fun observeVisible() = isOffline
    override val loading = uiStateFlow.map { it.isProgress() }.asLiveData()

    /**
     * Competitions are not retried here; retryCompetitions refreshes them separately.
     */
    override fun reload() {
        navigationDelegate.onRetry()
        topEventsDelegate.resetFilters()
        trendingEventsDelegate.resetFilters()
    }

    /**
     * Dismissing the offline popup retries: the same steps as reload.
     */
    override fun dismiss() {
        reload()
    }

    fun retryCompetitions() {
        competitionsDelegate.refresh()
    }
    // endregion
}
