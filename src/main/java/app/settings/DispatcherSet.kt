/*
 * Groups IO, main and default dispatchers; the extra getters return the same io and default
 * instances.
 */
package app.settings

import kotlinx.coroutines.CoroutineDispatcher

class DispatcherSet(
    val io: CoroutineDispatcher,
    val main: CoroutineDispatcher,
    val default: CoroutineDispatcher,
) {
    val ioDispatcher: CoroutineDispatcher get() = io
    val defaultDispatcher: CoroutineDispatcher get() = default
}
