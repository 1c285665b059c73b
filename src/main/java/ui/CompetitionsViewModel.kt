package ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.competitions.usecase.ObserveCompetitionsUseCase
import app.competitions2.Competition
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ui.event.Event

/** The competitions sheet's list, or the error that kept it from loading. */
data class CompetitionsState(
    val competitions: List<Competition> = emptyList(),
    val error: Throwable? = null,
)

/**
 * The player's competitions, as the home's competitions card lists them; a pick or a close goes to
 * the sheet as an event, which turns it into navigation.
 */
class CompetitionsViewModel(
    private val observeCompetitions: ObserveCompetitionsUseCase,
) : ViewModel() {

    private val mutableState = MutableStateFlow(CompetitionsState())
    val state: StateFlow<CompetitionsState> = mutableState

    private val picks = MutableLiveData<Event<Competition>>()
    val competitionPicks: LiveData<Event<Competition>> = picks

    private val closes = MutableLiveData<Event<Unit>>()
    val closeRequests: LiveData<Event<Unit>> = closes

    private var observeJob: Job? = null

    init {
        refresh()
    }

    fun refresh() {
        observeJob?.cancel()
        observeJob = observeCompetitions()
            .onEach { mutableState.value = CompetitionsState(competitions = it) }
            .catch { mutableState.value = CompetitionsState(error = it) }
            .launchIn(viewModelScope)
    }

    fun onCompetitionClicked(competition: Competition) {
        picks.value = Event(competition)
    }

    fun onCloseClicked() {
        closes.value = Event(Unit)
    }
}
