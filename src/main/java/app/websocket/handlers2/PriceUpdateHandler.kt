/*
 * Applies a price update to the feed state: the state first goes through applyClockUpdate with
 * publishMessage, then the payload's lpNum and lpDen are written onto the returned slot.
 */
package app.websocket.handlers2

import app.feed.FeedState
import com.squareup.moshi.JsonAdapter
import app.websocket.PublishMessage
import app.websocket2.BaseUpdate
import cz.garrimex.sazkabet.mivorio.websocket.model.payloads.PricePayload

class PriceUpdateHandler(
    adapter: JsonAdapter<PricePayload>,
    publishMessage: PublishMessage,
) : BaseUpdate<PricePayload>(adapter, publishMessage) {
    override fun update(payload: PricePayload, input: FeedState): FeedState =
        applyClockUpdate(input, publishMessage)
            .also { slot ->
                slot.numerator = payload.lpNum
                slot.denominator = payload.lpDen
            }
}
