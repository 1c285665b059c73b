/*
 * Screen-view analytics event: unlike CustomEvent its screen data is required, it carries only
 * promotions beyond the shared fields, and its type is always SCREENVIEW.
 */
package app.analytics

import app.model.PromotionData
import app.model.ScreenData
import app.tracking.TrackingData
import app.user2.UserData

data class ScreenViewEvent(
    override val app: TrackingData,
    override val user: UserData,
    override val screen: ScreenData,
    val promotions: List<PromotionData>,
    override val executors: Set<AnalyticsProvider>
) : TrackingEvent{
    override val type = "SCREENVIEW"
}
