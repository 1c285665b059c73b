/*
 * Holds the session API and reads its URL listener set from that API once, at construction.
 */
package app.facade

import com.smartlook.U_2
import java.net.URL

internal class SessionUrlController(
    private val api: U_2
) {

    interface SessionUrlListener {
        fun onUrlChanged(url: URL)
    }

    private val urlListeners: Set<SessionUrlListener> = api.g()

}
