/*
 * Builds an arbitrary event from caller-given fields; detail and value keep the interface's null
 * defaults.
 */
package app.analytics3

import analytics.TrackingEvent

class CustomEvent(
    override val category: String,
    override val action: String,
    override val label: String? = null,
    override val properties: Map<String, String>? = null,
    override val eventKind: TrackingEvent = TrackingEvent.GENERIC
) : AnalyticsEvent
