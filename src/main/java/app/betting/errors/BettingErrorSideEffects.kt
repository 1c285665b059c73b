/*
 * Exposes one-shot UI signals as read-only LiveData streams, each backed by a private
 * MutableLiveData of Event, and runs the suspended-outcome clear in a caller-supplied scope.
 * setScope must be called before deleteSuspendedOutcomes, because scope is lateinit and reading it
 * earlier throws.
 */
package app.betting.errors

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.alleto.JalveDorClearUseCase
import betting.flow.ActionHolder
import betting.flow.BetError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent

class BettingErrorSideEffects(
    private val deleteSuspendedOutcomesUseCase: JalveDorClearUseCase,
) {

    private lateinit var scope: CoroutineScope

    private val nonCombinableTrigger = MutableLiveData<Event<Unit>>()
    /**
     * Public streams are typed as LiveData, so only this class can emit on them.
     */
    val nonCombinableEvents: LiveData<Event<Unit>> = nonCombinableTrigger.asLiveData()

    private val suspendedTrigger = MutableLiveData<Event<Unit>>()
    val suspendedEvents: LiveData<Event<Unit>> = suspendedTrigger.asLiveData()

    private val messageTrigger = MutableLiveData<Event<String>>()
    val messageEvents: LiveData<Event<String>> = messageTrigger.asLiveData()

    private val errorTrigger = MutableLiveData<Event<Unit>>()
    val errorEvents: LiveData<Event<Unit>> = errorTrigger.asLiveData()

    private val limitsTrigger = MutableLiveData<Event<Unit>>()
    val limitsEvents: LiveData<Event<Unit>> = limitsTrigger.asLiveData()







    /**
     * Returns the launched Job so a caller can wait for or cancel the clear.
     */
    fun deleteSuspendedOutcomes(): Job {
        return scope.launch { deleteSuspendedOutcomesUseCase.clear() }
    }

    fun clearLimitsEvent() {
        limitsTrigger.postUnitEvent()
    }

    fun setScope(scope: CoroutineScope) {
        this.scope = scope
    }

    fun showDeposit() {
        // Assigning value must happen on the main thread, as LiveData setValue requires.
        messageTrigger.value = Event("deposit")
    }

    fun showRglimits() {
        messageTrigger.value = Event("rglimits")
    }

    fun clearNonCombinableEvent() {
        nonCombinableTrigger.postUnitEvent()
    }

    fun clearSuspendedEvent() {
        suspendedTrigger.postUnitEvent()
    }

    fun handleError(bettingError: ActionHolder) {
        // Only BetError.InsufficientFunds raises an event here; every other error is ignored.
        if(bettingError is BetError.InsufficientFunds)
        {
            clearErrorEvent()
        }
    }

    private fun clearErrorEvent() {
        errorTrigger.postUnitEvent()
    }
}
