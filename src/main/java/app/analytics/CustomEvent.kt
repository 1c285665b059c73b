/*
 * Carries one custom analytics event. It holds the shared app, user and optional screen data, plus
 * category, action, label, value, string properties, promotions and an imported event kind, and it
 * always reports type EVENT.
 */
package app.analytics

import analytics.TrackingEvent as EventKind
import app.model.PromotionData
import app.model.ScreenData
import app.tracking.TrackingData
import app.user2.UserData

data class CustomEvent(
    override val app: TrackingData,
    override val user: UserData,
    override val screen: ScreenData?,
    val promotions: List<PromotionData>,
    override val executors: Set<AnalyticsProvider>,
    val category: String,
    val action: String,
    val label: String,
    val properties: Map<String, String>,
    val value: String,
    val eventKind: EventKind,
    val appKey: String?,
) : TrackingEvent{
    override val type = "EVENT"
}
