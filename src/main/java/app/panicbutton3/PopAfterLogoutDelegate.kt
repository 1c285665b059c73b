/*
 * Exposes logout events and a call that starts producing them within a given coroutine scope.
 */
package app.panicbutton3

import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlin.Unit
import ui.event.Event

interface PopAfterLogoutDelegate {
    val popAfterLogoutEvents: LiveData<Event<Unit>>

    fun initPopAfterLogout(scope: CoroutineScope)
}
