/*
 * Shared fields of every analytics event; being sealed, implementations must share this module and
 * package.
 */
package app.analytics

import app.model.ScreenData
import app.tracking.TrackingData
import app.user2.UserData

sealed interface TrackingEvent {
    val type: String
    val user: UserData
    val screen: ScreenData?
    val executors: Set<AnalyticsProvider>
    val app: TrackingData
}
