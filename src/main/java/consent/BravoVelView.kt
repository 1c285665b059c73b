package consent

import androidx.lifecycle.F_2
import jm.S_2
import ui.event.Event

interface BravoVelView {
    /**
     * These events carry Unit, so only their arrival matters, not a payload.
     */
    val navigationEvents: F_2<Event<Unit>>
    val errorEvents: F_2<Event<Unit>>
    val isVisible: F_2<Boolean>

    fun show()
    fun close()
    fun save()
    fun acceptAll()
    fun setListener(listener: DismissListener)
    fun getState(): S_2<CookiesState>
}
