/*
 * Applies a selection payload to the outcome named by the message's entity id, after
 * applyEventUpdate. It sets the outcome's market, status, display fields and price.
 */
package app.websocket.handlers

import app.feed.FeedState
import app.feed.OutcomeUpdate
import app.websocket.PublishMessage
import app.websocket2.BaseUpdate
import com.squareup.moshi.JsonAdapter
import cz.garrimex.sazkabet.mivorio.websocket.model.payloads.SelectionPayload

/**
 * Handles outcome updates by modifying the feed by provided payload.
 */
class SelectionMessageHandler(
    adapter: JsonAdapter<SelectionPayload>,
    publishMessage: PublishMessage
) : BaseUpdate<SelectionPayload>(adapter, publishMessage) {

    override fun update(payload: SelectionPayload, input: FeedState): FeedState =
        applyEventUpdate(input, publishMessage).apply {
            val targetSelectionId = publishMessage.subject.entityId

            val targetOutcome = outcomeUpdates.getOrDefault(targetSelectionId, OutcomeUpdate())
                .apply {
                    // Setting marketId is what lets MarketMessageHandler find this outcome when it
                    // copies a market status.
                    marketId = payload.evMktId
                    status = payload.status
                    displayed = payload.displayed
                    displayOrder = payload.disporder
                    // A price string that is not an integer, such as an empty string, keeps the
                    // previous numerator or denominator instead of clearing it.
                    numerator = payload.lpNum.toIntOrNull() ?: numerator
                    denominator = payload.lpDen.toIntOrNull() ?: denominator
                }

            outcomeUpdates[targetSelectionId] = targetOutcome
        }
}
