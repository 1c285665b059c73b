package cz.garrimex.sazkabet.velderio.events.detail.media.prematchscoreboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.event.state.EventStateWrapper
import app.event.state.StartDateTime
import cz.garrimex.sazkabet.velderio.events.detail.EventDetailDataSource
import cz.garrimex.sazkabet.velderio.events.detail.media.livescoreboard.LiveScoreboardFragmentArgs
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** The scoreboard of an event not started yet: its state, which holds its start time. */
class PrematchScoreboardViewModel(
    eventDetailDataSource: EventDetailDataSource,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val eventId = LiveScoreboardFragmentArgs.fromSavedStateHandle(savedStateHandle).eventId

    // A finished or unreachable event ends the flow; what was shown stays.
    private val scoreboard = eventDetailDataSource.fetchEvent(eventId)
        .map { it.data.eventState }
        .distinctUntilChanged()
        .catch { }
        .asLiveData()

    fun scoreboard(): LiveData<EventStateWrapper> = scoreboard
}

/** The start time, while the event is scheduled; null once it has started. */
fun EventStateWrapper.startTime(): StartDateTime? = state as? StartDateTime
