/*
 * Handles fact payloads by running the price update step and then storing the payload's value in
 * the state's fact map.
 */
package mivorio.websocket.handlers

import cz.garrimex.sazkabet.mivorio.websocket.model.payloads.FactPayload
import app.feed.FactKey
import app.feed.FactUpdate
import app.feed.FeedState
import com.squareup.moshi.JsonAdapter
import app.websocket2.BaseUpdate
import app.websocket.PublishMessage

class FactPayloadHandler(
    adapter: JsonAdapter<FactPayload>,
    publishMessage: PublishMessage
) : BaseUpdate<FactPayload>(adapter, publishMessage) {
    /**
     * The key combines code, participant, period code and period index, so a later payload for the
     * same combination overwrites the earlier value.
     */
    override fun update(payload: FactPayload, input: FeedState): FeedState {
        // Applies possible price update
        val updatedState = applyPriceUpdate(input, publishMessage)

        // Applies fact update
        updatedState.factUpdates[FactKey(
            payload.code,
            payload.participantId,
            payload.periodCode,
            payload.periodIndex
        )] = FactUpdate(payload.value)

        return updatedState
    }
}
