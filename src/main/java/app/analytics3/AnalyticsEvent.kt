/*
 * Describes an analytics event: implementers supply category, action and label, while detail,
 * properties and value default to null and kind to GENERIC.
 */
package app.analytics3

import analytics.TrackingEvent

interface AnalyticsEvent {
    val category: String
    val action: String
    val label: String?
    val detail: String?
        get() = null
    val properties: Map<String, String>?
        get() = null
    val value: String?
        get() = null
    val eventKind: TrackingEvent
        get() = TrackingEvent.GENERIC
}
