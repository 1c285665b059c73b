/*
 * Reports a generic custom event as one "category.action" event with the shared parameters, then
 * sends it.
 */
package app.tracking2

import app.analytics.CustomEvent
import com.atinternet.tracker.Tracker

class EventDispatcher(private val event: CustomEvent) : TrackingDispatcher() {
    override fun dispatch(tracker: Tracker) {
        val action = "${event.category}.${event.action}"
        tracker.Events().add(action, buildParameters(event))
        tracker.dispatch()
    }
}
