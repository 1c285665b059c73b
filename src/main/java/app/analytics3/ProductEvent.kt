/*
 * Records adding or removing a sports event from the cart as SWITCH_PRODUCT, with the sport in the
 * label and the league, event and live state as properties.
 */
package app.analytics3

import analytics.TrackingEvent

class ProductEvent(
    action: CartAction,
    private val eventId: String,
    private val eventName: String,
    private val leagueName: String,
    private val sportName: String,
    private val isLive: Boolean
) : AnalyticsEvent {
    override val category = "product"
    override val eventKind = TrackingEvent.SWITCH_PRODUCT
    /**
     * The CartAction's string becomes the action, so ADD gives add_to_cart.
     */
    override val action = action.value
    override val label = "kurzovesazky.$sportName"
    /**
     * Rebuilt on each read; property 1 joins league, name and id, e.g. L.E [7], and property 2 is
     * Live or Prematch.
     */
    override val properties: Map<String, String>
        get() {
            val liveOrPrematch = if (isLive) "Live" else "Prematch"
            return mapOf(
                "1" to "$leagueName.$eventName [$eventId]",
                "2" to liveOrPrematch
            )
        }

    enum class CartAction(val value: String) {
        ADD("add_to_cart"),
        REMOVE("remove_from_cart")
    }
}
