package app.tracking3

import analytics.AnalyticsTracker
import app.cart.OrderData
import app.cart.ProductData
import app.analytics3.BetEvent
import app.remoteconfig.RemoteConfig
import app.analytics.screen.PurchaseScreen

class PurchaseTracker(
    trackingExecutor: AnalyticsTracker,
    dataCollectorFactory: DataCollector.DataCollectorFactory,
    remoteConfig: RemoteConfig
    ) : Tracker(trackingExecutor, dataCollectorFactory, remoteConfig) {

  /**
   * Each call runs the remote-config gate twice, so the standalone screen and the
   * screen-with-purchase are enabled or dropped independently.
   */
  suspend fun track(products: List<ProductData>, order: OrderData, source: String) {
    val screen = PurchaseScreen(products, order)
    // The screen is tracked on its own first, then again together with the purchase event
    trackInternal(screen)
    val event = BetEvent(order.type, source, order.revenue)
    trackInternal(screen, event)
  }
}
