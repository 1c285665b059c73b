/*
 * Loads a bet slip preview once, when the view model is created, and exposes it as LiveData. It
 * also tells the screen to close when no preview can be built. Values from the use case's flow go
 * into a nullable state flow, while null values and failures post a close event instead.
 */
package talvilor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import alleto.Bet
import coroutines.safeLaunch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import timber.log.Timber
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent

class BetSlipPreviewViewModel(private val composeBetSlipPreviewUseCase: ComposeBetSlipPreviewUseCase) :
    ViewModel() {


    /**
     * Starts as null; filterNotNull keeps observers from seeing that initial empty value.
     */
    private val betSlipPreviewState = MutableStateFlow<Bet?>(null)
    val previewState = betSlipPreviewState.filterNotNull().asLiveData()

    private val closeEvent = MutableLiveData<Event<Unit>>()
    val closeEvents = closeEvent.asLiveData()

    init {
        loadBetSlipPreview()
    }

    private fun fireCloseEvent() {
        closeEvent.postUnitEvent()
    }

    private fun loadBetSlipPreview() {
        viewModelScope.safeLaunch({

            // Errors from the upstream flow become a close event instead of a crash.
            composeBetSlipPreviewUseCase.compose().catch {
                fireCloseEvent()
            }.collect {
                // A null means no bet could be selected, so the preview closes and the last shown
                // value stays in state.
                if (it == null) {
                    fireCloseEvent()
                } else {
                    betSlipPreviewState.value = it
                }

            }
        }, {
            // The second safeLaunch lambda takes the throwable, closes the preview and logs it.
            fireCloseEvent()
            Timber.e(it)
        })
    }
}
