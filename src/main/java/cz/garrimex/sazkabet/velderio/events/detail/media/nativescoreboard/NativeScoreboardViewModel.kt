/*
 * Loads the live scoreboard for one event and exposes it as composed display items. Each fetched
 * snapshot is written into a state flow. scoreboardItems skips the initial null, composes items
 * from each snapshot and passes on only lists that differ from the previous one. The result is
 * turned into LiveData.
 */
package cz.garrimex.sazkabet.velderio.events.detail.media.nativescoreboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import event2.LiveScoreboard
import event2.ScoreboardItem
import bo.ComposeScoreboardItemsUseCase
import app.media.MediaDataSource
import coroutines.safeLaunch
import cz.garrimex.sazkabet.velderio.events.detail.media.livescoreboard.LiveScoreboardFragmentArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class NativeScoreboardViewModel(
    private val composeScoreboardItemsUseCase: ComposeScoreboardItemsUseCase,
    private val mediaDataSource: MediaDataSource,

    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val eventId = LiveScoreboardFragmentArgs.fromSavedStateHandle(savedStateHandle).eventId

    /**
     * Null until the first fetch emits.
     */
    private val mutableState = MutableStateFlow<LiveScoreboard?>(null)

    val scoreboardItems: LiveData<List<ScoreboardItem>> = mutableState
        .filterNotNull()
        .map { state -> composeScoreboardItemsUseCase.compose(state) }
        .distinctUntilChanged()
        .asLiveData()

    init {
        // Runs at construction so data is requested before any reload call.
        loadScoreboard()
    }

    fun loadScoreboard() {
        viewModelScope.safeLaunch({
            // Every value the source emits replaces the current state, so later emissions refresh
            // the list.
            mediaDataSource.fetchLiveScoreboard(eventId).collect {
                mutableState.value = it
            }
        })
    }

}
