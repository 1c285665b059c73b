package app.bet3

import androidx.lifecycle.MutableLiveData
import app.jalvedor.data.JalveDorPreferencesDataSource
import app.quatalio.JalveDorDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ui.event.Event
import ui.event.postUnitEvent
import kotlin.time.Duration.Companion.seconds

/**
 * Implementation of [PopupController] that observes selected outcomes to automatically
 * show or hide bet slip popups.
 *
 * Popup transition logic:
 * - On destinations without popups: hide the popup
 * - When exactly one outcome is selected, the selection changed, at most one outcome was
 *   selected before and quick bet is enabled: show Quick Bet popup
 * - When the selection otherwise changed and is not empty: show Bet Slip Preview popup
 * - The Bet Slip Preview popup is hidden automatically after 2 seconds
 *
 * Combines destination visibility, preferences and selected outcomes to compute the popup type.
 */
class JalveDorPopupDelegate(
    private val jalveDorDataSource: JalveDorDataSource,
    private val jalveDorPreferencesDataSource: JalveDorPreferencesDataSource
) : PopupController {

    override val popupType = MutableLiveData<BetMode>(BetMode.NONE)
    override val dismissEvents = MutableLiveData<Event<Unit>>()
    private var destinationJob: Job? = null

    private lateinit var scope: CoroutineScope

    /**
     * Rebinding cancels the previous collection, so only the latest listener and scope drive
     * popupType. The timeout also runs in this scope.
     */
    override fun bindDestinationListener(
        popupDestinationListener: PopupDestinationListener,
        scope: CoroutineScope
    ) {
        this.scope = scope

        destinationJob?.cancel()
        destinationJob = scope.launch {
            // Outcomes are reduced to a set of ids and deduplicated, so a refresh with the same
            // ids does not recompute. A visibility or preference change still does, and it yields
            // NONE.
            combine(
                popupDestinationListener.visibilityFlow,
                jalveDorPreferencesDataSource.getDisplayQuickBetFlow(),
                jalveDorDataSource.observeSelectedOutcomes()
                    .map { outcomes -> outcomes.map { it.id }.toSet() }
                    .distinctUntilChanged(),
            ) { isVisibleInDestination, displayQuickJalveDor, selectedOutcomes ->
                computePopupType(
                    selectedOutcomes = selectedOutcomes,
                    displayQuickJalveDor = displayQuickJalveDor,
                    visibleInDestination = isVisibleInDestination,
                )
            }.collect { newPopupType ->
                timeoutJob?.cancel()
                // The pending timeout is cancelled before this, so an old timer cannot hide a
                // popup shown later.
                this@JalveDorPopupDelegate.popupType.postValue(newPopupType)
                // Only the preview auto-hides. Quick Bet stays until the next change.
                if (newPopupType == BetMode.BET_SLIP_PREVIEW) {
                    startTimeout()
                }
            }
        }
    }

    private var timeoutJob: Job? = null

    /**
     * Empty before the first computation.
     */
    private var previousSelectedOutcomes = setOf<String>()

    private fun computePopupType(
        selectedOutcomes: Set<String>,
        displayQuickJalveDor: Boolean,
        visibleInDestination: Boolean,
    ): BetMode {
        // Returns before previousSelectedOutcomes is updated. Coming back to a popup destination
        // compares against the selection seen before leaving.
        if (!visibleInDestination) return BetMode.NONE
        val newPopupType = when {
            // {} to {a} and {a} to {b} show Quick Bet. {a,b} to {a} shows the preview, because two
            // were selected before.
            selectedOutcomes.size == 1 && (previousSelectedOutcomes != selectedOutcomes && previousSelectedOutcomes.size <= 1) && displayQuickJalveDor ->
                BetMode.QUICK_BET

            (previousSelectedOutcomes != selectedOutcomes) && selectedOutcomes.isNotEmpty() ->
                BetMode.BET_SLIP_PREVIEW

            else -> {
                // Reached for an unchanged or emptied selection.
                BetMode.NONE
            }
        }
        previousSelectedOutcomes = selectedOutcomes
        return newPopupType
    }


    /**
     * Restarting cancels the previous timer, so the 2 seconds count from the latest preview.
     */
    private fun startTimeout() {
        timeoutJob?.cancel()
        timeoutJob = scope.launch {
            delay(TIMEOUT_DURATION)
            popupType.postValue(BetMode.NONE)
        }
    }

    companion object {
        private val TIMEOUT_DURATION = 2.seconds
    }

    override fun consumeDismissEvent() {
        dismissEvents.postUnitEvent()
    }

    override fun hidePopup() {
        popupType.postValue(BetMode.NONE)
    }
}
