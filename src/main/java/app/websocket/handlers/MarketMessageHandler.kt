/*
 * Applies a market payload to the feed state. After applyEventUpdate, it creates or refreshes the
 * MarketUpdate for the message's entity id and copies the payload status onto that market's
 * outcomes.
 */
package app.websocket.handlers

import app.feed.FeedState
import app.feed.MarketUpdate
import app.websocket.PublishMessage
import app.websocket2.BaseUpdate
import com.squareup.moshi.JsonAdapter
import cz.garrimex.sazkabet.mivorio.websocket.model.payloads.MarketPayload

/**
 * Handles market updates by modifying the feed by provided payload.
 * - update all market related fields
 * - set the status of all related outcomes to [MarketPayload.status]
 */
class MarketMessageHandler(
    adapter: JsonAdapter<MarketPayload>,
    publishMessage: PublishMessage
) : BaseUpdate<MarketPayload>(adapter, publishMessage) {

    override fun update(
        payload: MarketPayload,
        input: FeedState
    ): FeedState = applyEventUpdate(input, publishMessage).apply {

        val targetMarketId = publishMessage.subject.entityId

        // An existing entry is changed in place. When none exists, a new MarketUpdate keyed by the
        // id is made, and the put at the end is what stores it.
        val targetMarket = marketUpdates.getOrDefault(
            targetMarketId,
            MarketUpdate(marketId = targetMarketId)
        ).apply {
            type = payload.mktType
            subType = payload.mktSort
            eventId = payload.evId
            status = payload.status
            displayed = payload.displayed
            displayOrder = payload.disporder
            betInRun = payload.betInRun
            betInRunIndex = payload.birIndex
        }

        // Only outcomes already in outcomeUpdates with this marketId change. Outcomes not yet seen
        // are not added, so they miss this status.
        outcomeUpdates.values.filter { outcome ->
            outcome.marketId == targetMarketId
        }.forEach { outcome ->
            outcome.status = payload.status
        }

        marketUpdates[targetMarketId] = targetMarket
    }
}
