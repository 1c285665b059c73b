/*
 * Supplies coroutine scopes and a dispatcher set built from the standard coroutine dispatchers.
 */
package app.settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object DispatcherProvider {
    /**
     * SupervisorJob keeps one failed child from cancelling the scope's other children.
     */
    fun createScope(): CoroutineScope = CoroutineScope(SupervisorJob())

    fun createDispatchers(): DispatcherSet {
        return DispatcherSet(
            io = Dispatchers.IO,
            main = Dispatchers.Main,
            default = Dispatchers.Default,
        )
    }
}
