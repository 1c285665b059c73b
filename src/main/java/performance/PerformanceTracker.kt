package performance

import android.os.SystemClock
import javax.inject.Inject
import timber.log.Timber

/**
 * Measures how long a screen takes to show its content: start when the screen is created, finish
 * when its content is first shown. The duration and attributes are logged once per start.
 */
class PerformanceTracker @Inject constructor() {

    private var screenName: String? = null
    private var startedAt = 0L
    private val attributes = linkedMapOf<String, String>()

    fun start(screenName: String) {
        this.screenName = screenName
        startedAt = SystemClock.elapsedRealtime()
        attributes.clear()
    }

    fun addAttribute(name: String, value: String) {
        attributes[name] = value
    }

    /**
     * Does nothing when no measurement is running, so repeated calls report once.
     */
    fun finish() {
        val name = screenName ?: return
        screenName = null
        Timber.d("trace %s: %d ms %s", name, SystemClock.elapsedRealtime() - startedAt, attributes)
    }
}
