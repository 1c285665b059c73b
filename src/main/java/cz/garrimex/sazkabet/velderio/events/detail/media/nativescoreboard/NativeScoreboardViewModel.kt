package cz.garrimex.sazkabet.velderio.events.detail.media.nativescoreboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import event2.ScoreboardItem
import bo.ComposeScoreboardItemsUseCase
import cz.garrimex.sazkabet.velderio.events.detail.media.MediaDataSource
import fi.CoroutineLauncher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import vn.ScoreboardState

class NativeScoreboardViewModel(
    private val composeScoreboardItemsUseCase: ComposeScoreboardItemsUseCase,
    private val mediaDataSource: MediaDataSource,

    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val eventId = DepositRedirectArgs.fromSavedStateHandle(savedStateHandle).eventId

    /**
     * Starts as null so nothing is composed until the first scoreboard arrives.
     */
    private val mutableState = MutableStateFlow<ScoreboardState?>(null)

    val scoreboardItems: LiveData<List<ScoreboardItem>> = mutableState
        .filterNotNull()
        .map { state -> composeScoreboardItemsUseCase.compose(state) }
        .distinctUntilChanged()
        .asLiveData()

    init {
        // The first load starts on creation.
        loadScoreboard()
    }

    fun loadScoreboard() {
        CoroutineLauncher.launch(viewModelScope, {
            mediaDataSource.scoreboard(eventId).collect {
                // Each emitted state replaces the current one. Collection lasts as long as
                // viewModelScope.
                mutableState.value = it
            }
        })
    }

}
