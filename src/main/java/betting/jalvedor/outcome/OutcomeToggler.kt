/*
 * Declares how an outcome Selection is toggled, with errors reported as LiveData events.
 */
package betting.jalvedor.outcome

import androidx.lifecycle.LiveData
import alleto.Selection
import ui.event.Event
import kotlinx.coroutines.CoroutineScope

interface OutcomeToggler {
    fun setCoroutineScope(coroutineScope: CoroutineScope)
    fun toggleOutcome(outcome: Selection)
    fun getErrors(): LiveData<Event<Throwable>>
}
