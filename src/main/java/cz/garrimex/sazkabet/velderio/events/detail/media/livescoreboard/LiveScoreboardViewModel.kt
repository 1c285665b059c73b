/*
 * Loads the live scoreboard for one event and publishes its item lists as LiveData. Fetched
 * scoreboards are written into a state flow. The exposed stream drops the initial null, maps each
 * scoreboard to its items and skips lists equal to the previous one.
 */
package cz.garrimex.sazkabet.velderio.events.detail.media.livescoreboard

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import coroutines.safeLaunch
import event2.LiveScoreboard
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import app.media.MediaDataSource

class LiveScoreboardViewModel @Inject constructor(
    private val mediaDataSource: MediaDataSource,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Read once at construction, so a missing or null id fails here.
     */
    private val eventId: String = LiveScoreboardFragmentArgs.fromSavedStateHandle(savedStateHandle).eventId

    private val scoreboardState = MutableStateFlow<LiveScoreboard?>(null)
    val scoreboardLines = scoreboardState.filterNotNull().map { it.items }.distinctUntilChanged().asLiveData()

    init {
        loadScoreboard()
    }

    /**
     * Each call launches a new collection in viewModelScope, which ends when the view model is
     * cleared. The init block makes the first call.
     */
    fun loadScoreboard() {
        viewModelScope.safeLaunch({
            mediaDataSource.fetchLiveScoreboard(eventId).collect {
                scoreboardState.value = it
            }
        })
    }
}
