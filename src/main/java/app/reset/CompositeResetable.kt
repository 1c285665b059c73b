/*
 * Runs the wrapped sources' reset on the I/O dispatcher, suspending the caller until it finishes.
 */
package app.reset

import app.settings.DispatcherSet
import kotlinx.coroutines.withContext

class CompositeResetable(private val sources: CompositeResettable, private val dispatchersProvider: DispatcherSet) {
    suspend fun resetAll() {
        withContext(dispatchersProvider.ioDispatcher) { sources.reset() }
    }
}
