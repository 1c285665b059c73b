/*
 * Loads the current user, collects a countdown flow from PanicButton into the `state` flow, and
 * moves it from Loading to Content, or to Error on failure. One-shot LiveData events tell the
 * screen that the countdown is finished, that a longer break should be offered with a week or
 * month payload, or that the exclusion exceeds a month. Analytics calls run in their own
 * coroutines, apart from the state updates. The saved-state use case decides which tracking
 * action, if any, is sent.
 */
package cz.garrimex.sazkabet.user.panicbutton.countdown

import app.analytics3.CustomEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coroutines.safeLaunch
import cz.garrimex.sazkabet.user.panicbutton.longexclusion.LongExclusionPayload
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectIndexed
import app.lockout.Countdown
import app.panic.PanicButton
import app.panicbutton3.PopAfterLogoutDelegate
import app.elroro.ExclusionPeriod
import app.tracking3.ScreenTracker
import app.user3.UserRepository
import java.util.Locale

class CountdownViewModel(
    private val userRepository: UserRepository,
    private val panicButton: PanicButton,
    private val tracker: ScreenTracker,
    savedStateHandle: SavedStateHandle,
    popupAfterLogoutDelegate: PopAfterLogoutDelegate,
) : ViewModel(), PopAfterLogoutDelegate by popupAfterLogoutDelegate {

    /**
     * Read once from the navigation arguments; INTRO disables the success tracking in
     * trackScreenEvent.
     */
    private val usecase = CountdownFragmentArgs
        .fromSavedStateHandle(savedStateHandle)
        .usecase

    /**
     * Every fetchScreenConfig call emits Loading first, so a retry after Error shows loading again
     * before new content arrives.
     */
    val state = MutableStateFlow<CountdownState>(CountdownState.Loading)

    private val finishedMutable = MutableLiveData<Event<Unit>>()
    val finished: LiveData<Event<Unit>> = finishedMutable.asLiveData()

    private val longExclusionMutable = MutableLiveData<Event<LongExclusionPayload>>()
    val longExclusion: LiveData<Event<LongExclusionPayload>> = longExclusionMutable.asLiveData()

    private val moreThanMonthMutable = MutableLiveData<Event<Unit>>()
    val moreThanMonth: LiveData<Event<Unit>> = moreThanMonthMutable.asLiveData()

    /**
     * The logout popup handling is set up before the first fetch; both run in viewModelScope.
     */
    init {
        initPopAfterLogout(viewModelScope)
        fetchScreenConfig()
    }

    private fun trackLongerBreakClicked() {
        viewModelScope.safeLaunch({
            tracker.trackScreen(
                null,
                event = CustomEvent(
                    category = "blockLonger",
                    action = "widget.block.success.blockLonger"
                )
            )
        })

    }
    private fun trackScreenEvent(countdown: Countdown) {
        val action = when(usecase) {
            CountdownUseCase.INTRO -> null
            CountdownUseCase.DEFAULT -> "game.block.success"
            CountdownUseCase.LONGER -> "game.block.longer.success"
        }

        if (action == null) return

        viewModelScope.safeLaunch({
            // For example, totalDuration 24 with a unit that renders as "H" gives the property
            // "24h".
            val durationText = "${countdown.totalDuration}${countdown.totalDurationUnit}".lowercase(Locale.ROOT)
            tracker.trackScreen(
                null,
                event = CustomEvent(
                category = "popupSuccess",
                action = action,
                properties = mapOf("2" to durationText)
                )
            )
        })

    }

    fun fetchScreenConfig() {
        // A failure in getUser, in the flow itself or in a collector step is routed to the catch
        // block and becomes an Error state.
        viewModelScope.safeLaunch({
            state.emit(CountdownState.Loading)

            val user = userRepository.getUser()
            val playerId = user.playerId.orEmpty()
            val token = user.token.orEmpty()
            // The index counts every emission, nulls included, so if the first value is null, a
            // later countdown at index 1 is not tracked.
            panicButton.getCountdownExclusionFlow(playerId, token).collectIndexed { index, countdown ->
                if (countdown != null) {
                    // Only the first emitted countdown is tracked
                    if (index == 0) {
                        trackScreenEvent(countdown)
                    }
                    state.emit(CountdownState.Content(countdown))
                } else {
                    // A null countdown marks the exclusion as over; collection keeps running in
                    // case more values follow.
                    finishedMutable.value = Event(Unit)
                }
            }
        }, `catch` = {
            state.emit(CountdownState.Error(it))
        })
    }

    /**
     * Sends the same finished event as a null emission from the flow.
     */
    fun onCountdownFinished() {
        finishedMutable.value = Event(Unit)
    }

    fun onLongerBreakClicked() {
        trackLongerBreakClicked()

        viewModelScope.safeLaunch({
            val user = userRepository.getUser()
            val playerId = user.playerId.orEmpty()
            val token = user.token.orEmpty()
            val status = panicButton.getCurrentExclusionPeriod(playerId, token)
            // NONE ends the screen, periods under a week or a month open the long-exclusion flow
            // with a matching payload, and periods over a month use their own event.
            when (status) {
                ExclusionPeriod.NONE -> finishedMutable.postUnitEvent()
                ExclusionPeriod.LESS_THAN_WEEK -> longExclusionMutable.value =
                    Event(LongExclusionPayload.LESS_THAN_WEEK)
                ExclusionPeriod.LESS_THAN_MONTH -> longExclusionMutable.value =
                    Event(LongExclusionPayload.LESS_THAN_MONTH)
                ExclusionPeriod.MORE_THAN_MONTH -> moreThanMonthMutable.postUnitEvent()
            }
        }, `catch` = {
            finishedMutable.postUnitEvent() // Finish when the exclusion status can't be loaded
        })
    }
}
