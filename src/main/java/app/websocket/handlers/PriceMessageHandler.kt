/*
 * Applies a price payload to the outcome named by the message's entity id, after applyEventUpdate,
 * changing only its numerator and denominator.
 */
package app.websocket.handlers

import app.feed.FeedState
import app.feed.OutcomeUpdate
import app.websocket.PublishMessage
import app.websocket2.BaseUpdate
import com.squareup.moshi.JsonAdapter
import cz.garrimex.sazkabet.mivorio.websocket.model.payloads.PricePayload

/**
 * Handles outcome updates by modifying the feed by provided payload.
 */
class PriceMessageHandler(
    adapter: JsonAdapter<PricePayload>,
    publishMessage: PublishMessage
) : BaseUpdate<PricePayload>(adapter, publishMessage) {

    override fun update(payload: PricePayload, input: FeedState): FeedState =
        applyEventUpdate(input, publishMessage).apply {
            val targetSelectionId = publishMessage.subject.entityId

            // With no existing entry, the price goes into a default OutcomeUpdate. Its other
            // fields keep their defaults here until a selection update fills them, and the final
            // put stores it.
            val targetOutcome = outcomeUpdates.getOrDefault(targetSelectionId, OutcomeUpdate())
                .apply {
                    numerator = payload.lpNum
                    denominator = payload.lpDen
                }

            outcomeUpdates[targetSelectionId] = targetOutcome
        }
}
