/*
 * Restarts the app when it returns after more than TIMEOUT in the background. onStop stamps the
 * time and onStart measures the gap since that stamp. A gap over the limit resets everything
 * through CompositeResetable and then relaunches into a fresh task. After onDestroy the activity
 * is dropped, and restarts do nothing.
 */
package app.reset

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.time.Duration
import java.time.LocalDateTime
import kotlin.time.Duration.Companion.minutes
import kotlin.time.toJavaDuration
import kotlinx.coroutines.launch

class InactivityLifecycleObserver(private var activity: AppCompatActivity?, private val compositeResetable: CompositeResetable) :
    DefaultLifecycleObserver {

    /**
     * Null until the first onStop, so the very first onStart never restarts.
     */
    private var lastStopTime: LocalDateTime? = null
    private var restartIntent: Intent? = null

    init {
        restartIntent = activity?.let {
            val packageManager = it.packageManager
            Intent.makeRestartActivityTask(packageManager.getLaunchIntentForPackage(it.packageName)?.component)
        }
    }

    private fun restartApp() {
        activity?.lifecycleScope?.launch {
            compositeResetable.resetAll()
            activity?.startActivity(restartIntent)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        activity = null
    }

    override fun onStart(owner: LifecycleOwner) {
        val now = LocalDateTime.now()
        // Restart the app when it stayed in the background longer than TIMEOUT.
        lastStopTime?.let {
            val duration = Duration.between(it, now)
            val maxDuration = TIMEOUT.toJavaDuration()
            // The check is strictly greater: stopped at 10:00 and started at 10:20 gives exactly
            // 20 minutes and no restart, while 10:21 restarts.
            if (duration > maxDuration) {
                restartApp()
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        lastStopTime = LocalDateTime.now()
    }

    companion object {
        private val TIMEOUT = 20.minutes
    }
}
