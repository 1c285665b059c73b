package mentorui

import androidx.lifecycle.ViewModel
import app.user3.UserRepository
import app.viewstate.CountdownTick
import app.viewstate.EmptyState
import app.viewstate.InitialState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * The player's mentor screen. No class of the app holds, fetches or names a mentor, so its state is
 * the empty one; a player who is logged out leaves the screen, as the account's screens do.
 */
class MentorViewModel(userRepository: UserRepository) : ViewModel() {

    private val mutableState = MutableStateFlow<CountdownTick>(InitialState)
    val state: StateFlow<CountdownTick> = mutableState

    val closeEvent: Flow<Unit> = userRepository.observeIsUserLoggedIn().filter { !it }.map { }

    init {
        fetchMentor()
    }

    // No interface of the app declares a mentor's fetch, so there is nothing to load: the state is empty.
    fun fetchMentor() {
        mutableState.value = EmptyState
    }
}
