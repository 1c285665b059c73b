/*
 * Applies a selection update: after applyClockUpdate with publishMessage, status and displayed are
 * copied straight from the payload, while the price fields arrive as text and are parsed to
 * integers.
 */
package app.websocket.handlers2

import app.feed.FeedState
import com.squareup.moshi.JsonAdapter
import app.websocket.PublishMessage
import app.websocket2.BaseUpdate
import cz.garrimex.sazkabet.mivorio.websocket.model.payloads.SelectionPayload

class SelectionUpdateHandler(
    adapter: JsonAdapter<SelectionPayload>,
    publishMessage: PublishMessage,
) : BaseUpdate<SelectionPayload>(adapter, publishMessage) {

    override fun update(payload: SelectionPayload, input: FeedState): FeedState =
        applyClockUpdate(input, publishMessage)
            .also { slot ->
                slot.status = payload.status
                slot.displayed = payload.displayed
                // Unparsable prices keep the previous values
                slot.numerator = payload.lpNum.toIntOrNull() ?: slot.numerator
                // Each side is parsed on its own, so a valid numerator can change while an
                // unparsable denominator keeps its old value.
                slot.denominator = payload.lpDen.toIntOrNull() ?: slot.denominator
            }
}
