/*
 * Handles event payloads by running the price update step first, then overwriting the event's
 * status, timing, display and result fields on the state it returns.
 */
package mivorio.websocket.handlers

import cz.garrimex.sazkabet.mivorio.websocket.model.payloads.EventPayload
import app.feed.FeedState
import com.squareup.moshi.JsonAdapter
import app.websocket2.BaseUpdate
import app.websocket.PublishMessage

class EventPayloadHandler(
    adapter: JsonAdapter<EventPayload>,
    publishMessage: PublishMessage
) : BaseUpdate<EventPayload>(adapter, publishMessage) {
    /**
     * Mutates the object returned by applyPriceUpdate rather than a copy, then returns that same
     * object.
     */
    override fun update(payload: EventPayload, input: FeedState): FeedState {
        // Applies possible price update
        val updatedState = applyPriceUpdate(input, publishMessage)

        // Applies event payload update
        updatedState.status = payload.status
        updatedState.startTime = payload.startTime
        updatedState.displayed = payload.displayed
        updatedState.started = payload.started
        updatedState.displayOrder = payload.displayOrder
        updatedState.resulted = payload.resultConf

        return updatedState
    }
}
