/*
 * Handles clock payloads by running the price update step first and then recording the clock in
 * that updated state.
 */
package mivorio.websocket.handlers

import cz.garrimex.sazkabet.mivorio.websocket.model.payloads.ClockPayload
import app.feed.ClockKey
import app.feed.ClockUpdate
import app.feed.FeedState
import com.squareup.moshi.JsonAdapter
import app.websocket2.BaseUpdate
import app.websocket.PublishMessage

class ClockPayloadHandler(
    adapter: JsonAdapter<ClockPayload>,
    publishMessage: PublishMessage
) : BaseUpdate<ClockPayload>(adapter, publishMessage) {
    /**
     * Entries are keyed by period code and index, so a newer payload for the same period replaces
     * the older one.
     */
    override fun update(payload: ClockPayload, input: FeedState): FeedState {
        // Applies possible price update
        val updatedState = applyPriceUpdate(input, publishMessage)

        // Applies clock update
        updatedState.clockUpdates[ClockKey(payload.periodCode, payload.periodIndex)] =
            ClockUpdate(payload.offset, payload.lastUpdate, payload.state)

        return updatedState
    }
}
