/*
 * Contract for a consent view: events and visibility as LiveData, cookie state as a StateFlow,
 * plus show, close, save and accept-all actions.
 */
package consent

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.StateFlow
import ui.event.Event

interface BravoVelView {
    val navigationEvents: LiveData<Event<Unit>>
    val consentErrorEvents: LiveData<Event<Unit>>
    val isVisible: LiveData<Boolean>

    fun show()
    fun close()
    fun save()
    fun acceptAll()
    fun setListener(listener: DismissListener)
    val state: StateFlow<CookiesState>
}
