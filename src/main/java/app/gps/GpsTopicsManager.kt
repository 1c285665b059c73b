/*
 * Sets a process-wide initialized flag through markInitialized and passes any Throwable from that
 * step to CrashShieldHandler.handleThrowable.
 */
package app.gps

import D5.CrashShieldHandler
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

object GpsTopicsManager {
    private val tag = GpsTopicsManager::class.java.toString()
    private val executor: Lazy<ExecutorService> = lazy { Executors.newCachedThreadPool() }
    private val initialized = AtomicBoolean(false)

    @JvmStatic
    fun markInitialized() {
        // Returns early, leaving the flag unchanged, whenever CrashShieldHandler reports this
        // class as crashing.
        if (CrashShieldHandler.isObjectCrashing(GpsTopicsManager::class.java)) {
            return
        }
        try {
            initialized.set(true)
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, GpsTopicsManager::class.java)
        }
    }
}
