/*
 * Reports a screen view as one page.display event with the shared parameters, then sends it.
 */
package app.tracking2

import app.analytics.ScreenViewEvent
import com.atinternet.tracker.Tracker

class ScreenViewDispatcher(private val screenView: ScreenViewEvent) : TrackingDispatcher() {
    override fun dispatch(tracker: Tracker) {
        tracker.Events().add("page.display", buildParameters(screenView))
        tracker.dispatch()
    }
}
