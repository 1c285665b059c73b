/*
 * Declares whether the panic button is visible and its one-off click events; callers supply the
 * coroutine scope.
 */
package app.panicbutton

import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import ui.event.Event

interface PanicButtonController {
    val panicState: LiveData<Boolean>
    val panicEvents: LiveData<Event<Unit>>
    
    fun onPanicButtonClicked(scope: CoroutineScope)
    fun initPanicButtonHandler(scope: CoroutineScope)
}
