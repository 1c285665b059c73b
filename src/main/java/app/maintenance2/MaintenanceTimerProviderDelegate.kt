/*
 * Sends MaintenanceTimerEvent to the receiver on each tick of a five-minute interval flow launched
 * in a bound coroutine scope. bindScope must run before startTimer, and stopTimer cancels the
 * running job.
 */
package app.maintenance2

import app.bet.EventTriggerReceiver
import app.bet.MaintenanceTimerEvent
import flow.intervalFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class MaintenanceTimerProviderDelegate(
    private val eventTriggerReceiver: EventTriggerReceiver
) : TimerProvider {
    
    /**
     * Reading this before bindScope throws UninitializedPropertyAccessException, so an unbound
     * startTimer fails.
     */
    private lateinit var scope: CoroutineScope
    private var timerJob: Job? = null
    
    companion object {
        private val TIMER_INTERVAL = 5.toDuration(DurationUnit.MINUTES)
    }
    
    override fun startTimer() {
        // Cancelling the old job first keeps at most one timer running across repeated starts.
        timerJob?.cancel()
        timerJob = intervalFlow(TIMER_INTERVAL)
            .onEach { 
                eventTriggerReceiver.trigger(MaintenanceTimerEvent) 
            }
            .launchIn(scope)
    }
    
    override fun stopTimer() {
        timerJob?.cancel()
    }
    
    override fun bindScope(coroutineScope: CoroutineScope) {
        this.scope = coroutineScope
    }
}
