/*
 * Loads competitions into a list item and tracks loading in a retry state. attach must come first,
 * because it stores the scope that every later load and the retry state use. Each load restarts
 * the use-case flow. Every emitted list is combined with the expanded flag to build the item.
 * select hands the chosen competition out through a LiveData event.
 */
package app.competitions

import androidx.lifecycle.MutableLiveData
import app.competitions.usecase.ObserveCompetitionsUseCase
import app.competitions2.Competition
import app.competitions2.Competitions as CompetitionList
import app.listitems.CompetitionsItem
import app.viewstate.retry.LoadEvent
import app.viewstate.retry.RetryViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import ui.event.Event

internal class CompetitionsDelegateImpl(
    private val observeCompetitions: ObserveCompetitionsUseCase
) : CompetitionsDelegate {

    private lateinit var scope: CoroutineScope
    private var observeJob: Job? = null
    private val competitionEvents = MutableLiveData<Event<Competition>>()
    /**
     * Lazy because RetryViewState needs the scope: reading retryState before attach throws
     * UninitializedPropertyAccessException.
     */
    private val state = lazy { RetryViewState(scope) }
    override val retryState: RetryViewState
        get() = state.value

    private val expanded = MutableStateFlow(false)
    private val competitions = MutableStateFlow(listOf<Competition>())
    /**
     * Re-emits when either the list or the flag changes; an empty list yields null instead of an
     * item.
     */
    override val items: Flow<CompetitionsItem?> = combine(competitions, expanded) { list, isExpanded ->
        CompetitionList(list, isExpanded)
    }.map {
        if (it.competitions.isEmpty()) {
            null
        } else {
            CompetitionsItem(it)
        }
    }

    private fun startCompetitionsObserving() {
        // Cancelling first keeps a refresh from leaving two collectors both writing to
        // competitions.
        observeJob?.cancel()
        observeJob = observeCompetitions()
            .onStart { state.value.onEvent(LoadEvent.FetchStart) }
            // Errors go to the retry state; the current list is left unchanged
            .catch { state.value.onEvent(LoadEvent.ErrorReceived(it)) }
            .onEach {
                // The list is stored before ContentReceived is signalled, so the retry state
                // reports content only once items can see it.
                competitions.value = it
                state.value.onEvent(LoadEvent.ContentReceived())
            }.launchIn(scope)
    }

    override fun getCompetitionItems(): MutableLiveData<Event<Competition>> = competitionEvents

    override fun toggleExpanded() {
        expanded.value = !expanded.value
    }

    override fun attach(scope: CoroutineScope) {
        this.scope = scope
        startCompetitionsObserving()
    }

    /**
     * Calling this before attach throws, since the scope is not yet set.
     */
    override fun refresh() {
        startCompetitionsObserving()
    }

    override fun select(competition: Competition) {
        competitionEvents.value = Event(competition)
    }
}
