/*
 * Acts on only the first error of each batch, publishing it as an event and handing it to the side
 * effects; an empty batch does nothing.
 */
package app.betting.errors

import androidx.lifecycle.MutableLiveData
import betting.flow.ActionHolder
import ui.event.Event

class BettingErrorsController(
    override val sideEffects: BettingErrorSideEffects,
) : BettingErrorSource {

    override val bettingErrorEvents: MutableLiveData<Event<ActionHolder>> = MutableLiveData()

    override fun postErrors(errors: List<ActionHolder>) {
        errors.firstOrNull()?.apply {
            bettingErrorEvents.value = Event(this)
            sideEffects.handleError(this)
        }
    }
}
