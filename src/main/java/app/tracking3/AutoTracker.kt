/*
 * Sends a screen-view tracking call every time the attached lifecycle resumes, and lets callers
 * send custom events tagged with the same screen. attach must run first: it fills the two lateinit
 * fields that onResume and trackEvent read, registers this observer and, when an error source is
 * given, passes it to observeErrors.
 */
package app.tracking3

import analytics.AnalyticsTracker
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.analytics.screen.Screen
import app.analytics3.AnalyticsEvent
import app.remoteconfig.RemoteConfig
import app.viewstate.ErrorPresentation
import app.viewstate.ViewStateSource
import kotlinx.coroutines.launch

/* Tracker which tracks the attached screen on every resume of its lifecycle*/
class AutoTracker(
    trackingExecutor: AnalyticsTracker,
    dataCollectorFactory: DataCollector.DataCollectorFactory,
    remoteConfig: RemoteConfig
) : Tracker(
    trackingExecutor,
    dataCollectorFactory,
    remoteConfig
), DefaultLifecycleObserver {

    /**
     * Set only by attach; reading either field before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewLifecycleOwner: LifecycleOwner
    private lateinit var screenDataProvider: Screen

    override fun onResume(owner: LifecycleOwner) {
        // Launches in the scope of the owner passed to attach, not the owner argument, so pending
        // work is cancelled when that lifecycle is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            trackInternal(screenDataProvider = screenDataProvider, eventDataProvider = null)
        }
    }

    /*
    * @param lifecycleOwner: reference to attached lifecycle
    * @param screen: immutable screen data
    * */

    fun attach(
        lifecycleOwner: LifecycleOwner,
        screen: Screen,
        errorController: ViewStateSource? = null,
        errorMapping: ErrorPresentation? = null
    ) {
        // Both fields are set before addObserver because registering on an already resumed
        // lifecycle delivers onResume right away, and onResume reads them.
        this.viewLifecycleOwner = lifecycleOwner
        this.screenDataProvider = screen
        lifecycleOwner.lifecycle.addObserver(this)
        if (errorController != null) {
            observeErrors(lifecycleOwner, errorController, errorMapping)
        }
    }


    fun trackEvent(coroutineScope: LifecycleCoroutineScope?, eventDataProvider: AnalyticsEvent) {
        // A null scope skips tracking silently.
        coroutineScope?.launch {
            trackInternal(screenDataProvider = screenDataProvider, eventDataProvider = eventDataProvider)
        }
    }
}
