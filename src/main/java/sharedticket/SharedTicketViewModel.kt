package sharedticket

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cz.garrimex.sazkabet.betting.betdetails.GetBetDetailsUseCase
import cz.garrimex.sazkabet.betting.evtavio.shared.Outcome
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.event.Event
import ui.event.setUnitEvent

/**
 * A shared ticket: the bet of the betId argument and the shared ticket's link (url, may be absent).
 * No interface in the app fetches a shared ticket's content, so the ticket is the bet as the bet
 * detail fetches it by its id (bets/{betId}); a bet that server does not give shows the error state.
 */
class SharedTicketViewModel(
    savedStateHandle: SavedStateHandle,
    private val getBetDetails: GetBetDetailsUseCase,
) : ViewModel() {

    private val betId: String = checkNotNull(savedStateHandle["betId"])
    private val url: String? = savedStateHandle["url"]
    private var loadJob: Job? = null

    private val mutableState = MutableStateFlow(SharedTicketState(hasUrl = url != null))
    val state: StateFlow<SharedTicketState> = mutableState

    private val errors = MutableLiveData<Event<Throwable>>()
    private val navigateHome = MutableLiveData<Event<Unit>>()
    private val openUrl = MutableLiveData<Event<String>>()

    fun errorEvent(): LiveData<Event<Throwable>> = errors
    fun navigateHomeEvent(): LiveData<Event<Unit>> = navigateHome
    fun openUrlEvent(): LiveData<Event<String>> = openUrl

    /** Loads the ticket once; a view bound again keeps what is loaded. */
    internal fun bind() {
        if (loadJob == null) load()
    }

    private fun load() {
        loadJob?.cancel()
        mutableState.update { it.copy(loading = true, error = null) }
        loadJob = viewModelScope.launch {
            getBetDetails(betId).catch { error ->
                mutableState.update { it.copy(loading = false, error = error) }
                errors.value = Event(error)
            }.collect { bet ->
                // Each update of the bet keeps the outcome the player picked.
                mutableState.update { state ->
                    val picked = bet.outcomes.find { it.id == state.detail?.outcome?.id } ?: bet.outcomes.first()
                    state.copy(loading = false, error = null, detail = SharedTicketDetail(bet.ticketNumber, picked, bet.outcomes))
                }
            }
        }
    }

    fun onActionClicked(action: SharedTicketAction) {
        when (action) {
            SharedTicketAction.HOME -> navigateHome.setUnitEvent()
            SharedTicketAction.WEB -> url?.let { openUrl.value = Event(it) }
        }
    }

    fun onRetryClicked() = load()

    fun onOutcomeClicked(outcome: Outcome) {
        mutableState.update { it.copy(detail = it.detail?.copy(outcome = outcome)) }
    }
}

/** Starts the screen's load; the fragment calls it once its observers are registered. */
fun bindSharedTicket(viewModel: SharedTicketViewModel) = viewModel.bind()

data class SharedTicketState(
    val hasUrl: Boolean,
    val loading: Boolean = true,
    val error: Throwable? = null,
    val detail: SharedTicketDetail? = null,
)

/** The ticket's number, its outcome the toolbar shows, and all its outcomes. */
data class SharedTicketDetail(val ticketId: String, val outcome: Outcome, val outcomes: List<Outcome>)

enum class SharedTicketAction { HOME, WEB }
