/*
 * Loads the permanent-exclusion screen data from PanicButton into the state flow and exposes
 * one-off events as LiveData. Construction starts the fetch and then a screen-view tracking call.
 * The UI collects state, calls fetchScreenConfig again to retry, and routes more-info clicks
 * through showMoreInfo.
 */
package cz.garrimex.sazkabet.user.panicbutton.permanentlyexcluded

import app.analytics3.CustomEvent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coroutines.safeLaunch
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent
import kotlinx.coroutines.flow.MutableStateFlow
import app.panic.PanicButton
import app.tracking3.ScreenTracker

class PermanentlyExcludedViewModel(
    private val panicButton: PanicButton,
    private val tracker: ScreenTracker,
) : ViewModel() {

    private val mutableScreenEvents = MutableLiveData<Event<Unit>>()
    val screenEvents = mutableScreenEvents.asLiveData()

    val state = MutableStateFlow<PermanentlyExcludedState>(PermanentlyExcludedState.Progress)

    private val mutableMoreInfoUrl = MutableLiveData<Event<String>>()
    val moreInfoUrl = mutableMoreInfoUrl.asLiveData()

    init {
        fetchScreenConfig()
        trackScreenViewEvent()
    }

    private fun trackScreenViewEvent() {
        viewModelScope.safeLaunch(
            execute = {
                tracker.trackScreen(
                    null,
                    CustomEvent("popupSuccess", "game.block.forever.success", properties = mapOf("2" to "forever"))
                )
            }
        )
    }

    fun clearScreenEvent() {
        mutableScreenEvents.postUnitEvent()
    }

    /**
     * Emits Progress first, so a retry from Error shows loading again. Any error passed to the
     * catch lambda becomes Error, which offers a retry.
     */
    fun fetchScreenConfig() {
        viewModelScope.safeLaunch(
            execute = {
                state.emit(PermanentlyExcludedState.Progress)

                val permanentlyExcluded = panicButton.getPermanentlyExcluded()

                state.emit(PermanentlyExcludedState.Content(permanentlyExcluded))
            },
            `catch` = { error ->
                state.emit(PermanentlyExcludedState.Error(error))
            }
        )
    }

    fun showMoreInfo(moreInfoUrl: String) {
        // Assigning value rather than posting means this must be called on the main thread. The
        // Event wrapper carries the URL to moreInfoUrl observers.
        mutableMoreInfoUrl.value = Event(moreInfoUrl)
    }
}
