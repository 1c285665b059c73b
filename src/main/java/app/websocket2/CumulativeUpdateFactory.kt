/*
 * Chooses the update handler that turns a websocket message into a FeedState change. It first
 * picks a group by the channel the client subscribed to. It then picks a handler within that group
 * by the channel named in the message subject, and gives that handler a Moshi adapter for its
 * payload type. Building a handler already parses the payload. A null result means the message
 * maps to no handler.
 */
package app.websocket2

import com.squareup.moshi.Moshi
import app.websocket.PublishMessage
import app.websocket.handlers.MarketMessageHandler
import app.websocket.handlers.PriceMessageHandler
import app.websocket.handlers.SelectionMessageHandler
import app.websocket.handlers2.PriceUpdateHandler
import app.websocket.handlers2.SelectionUpdateHandler
import app.websocket3.CashoutMessageHandler
import cz.garrimex.sazkabet.mivorio.websocket.model.payloads.CashoutPayload
import cz.garrimex.sazkabet.mivorio.websocket.model.payloads.ClockPayload
import cz.garrimex.sazkabet.mivorio.websocket.model.payloads.EventPayload
import cz.garrimex.sazkabet.mivorio.websocket.model.payloads.FactPayload
import cz.garrimex.sazkabet.mivorio.websocket.model.payloads.MarketPayload
import cz.garrimex.sazkabet.mivorio.websocket.model.payloads.PricePayload
import cz.garrimex.sazkabet.mivorio.websocket.model.payloads.SelectionPayload
import mivorio.websocket.handlers.ClockPayloadHandler
import mivorio.websocket.handlers.EventPayloadHandler
import mivorio.websocket.handlers.FactPayloadHandler
import subscription3.SubscriptionChannel

class CumulativeUpdateFactory(private val moshi: Moshi) {

    /**
     * For descendants subscriptions, selection, price and market subjects get message handlers,
     * and any other subject gives null.
     */
    private fun createPayloadAdapter2(publishMessage: PublishMessage): BaseUpdate<*>? = when (publishMessage.subject.channel) {
        SubscriptionChannel.SELECTION -> SelectionMessageHandler(
            moshi.adapter(SelectionPayload::class.java),
            publishMessage
        )
        SubscriptionChannel.PRICE -> PriceMessageHandler(
            moshi.adapter(PricePayload::class.java),
            publishMessage
        )
        SubscriptionChannel.EVENT_MARKET -> MarketMessageHandler(
            moshi.adapter(MarketPayload::class.java),
            publishMessage
        )
        else -> null
    }

    /**
     * For event-all subscriptions, EVENT_ALL and EVENT subjects both decode as event payloads,
     * SCORE decodes as facts and CLOCK as clock payloads.
     */
    private fun createEventAdapter2(publishMessage: PublishMessage): BaseUpdate<*>? = when (publishMessage.subject.channel) {
        SubscriptionChannel.EVENT_ALL, SubscriptionChannel.EVENT -> EventPayloadHandler(
            moshi.adapter(EventPayload::class.java),
            publishMessage
        )
        SubscriptionChannel.SCORE -> FactPayloadHandler(
            moshi.adapter(FactPayload::class.java),
            publishMessage
        )
        SubscriptionChannel.CLOCK -> ClockPayloadHandler(
            moshi.adapter(ClockPayload::class.java),
            publishMessage
        )
        else -> null
    }

    /**
     * Selection and price subscriptions use the update handlers, not the message handlers that the
     * descendants path uses for the same subjects.
     */
    private fun createSelectionAdapter2(publishMessage: PublishMessage): BaseUpdate<*>? = when (publishMessage.subject.channel) {
        SubscriptionChannel.SELECTION -> SelectionUpdateHandler(
            moshi.adapter(SelectionPayload::class.java),
            publishMessage
        )
        SubscriptionChannel.PRICE -> PriceUpdateHandler(
            moshi.adapter(PricePayload::class.java),
            publishMessage
        )
        else -> null
    }

    /**
     * Example: an EVENT_ALL subscription with a SCORE subject gives a FactPayloadHandler, while
     * the same subject under a PRICE subscription gives null.
     */
    fun create(publishMessage: PublishMessage): BaseUpdate<*>? {
        return when (publishMessage.subscription.channel) {
            SubscriptionChannel.EVENT_ALL -> createEventAdapter2(publishMessage)
            SubscriptionChannel.EVENT_DESCENDANTS -> createPayloadAdapter2(publishMessage)
            SubscriptionChannel.SELECTION, SubscriptionChannel.PRICE -> createSelectionAdapter2(publishMessage)
            // An UNKNOWN subscription channel is read as a cashout message, whatever its subject
            // says.
            SubscriptionChannel.UNKNOWN -> {
                CashoutMessageHandler(
                    moshi.adapter(CashoutPayload::class.java),
                    publishMessage
                )
            }
            else -> null
        }
    }
}
