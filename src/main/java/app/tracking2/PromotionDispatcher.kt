/*
 * Reports a promotion as one "category.action" event whose shared parameters are extended with
 * onsite-ad fields describing a single promotion, then sends it.
 */
package app.tracking2

import app.analytics.CustomEvent
import com.atinternet.tracker.Tracker

class PromotionDispatcher(private val event: CustomEvent) : TrackingDispatcher() {
    override fun dispatch(tracker: Tracker) {
        val action = "${event.category}.${event.action}"

        val parameters: Map<String, Any?> =
            buildParameters(event) + buildMap {
                // Only the first promotion is reported; an empty list adds no onsitead_ keys.
                // Being on the right of +, these keys replace any same-named shared ones.
                event.promotions.firstOrNull()?.let {
                    put("onsitead_campaign", it.name)
                    put("onsitead_creation", it.creative)
                    put("onsitead_detailed_placement", it.position.value)
                    put("onsitead_url", it.id)
                    put("onsitead_type", "Publisher")
                }
            }

        tracker.Events().add(action, parameters)
        tracker.dispatch()
    }
}
