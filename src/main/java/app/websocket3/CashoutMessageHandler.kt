/*
 * Applies a cashout websocket payload to feed state, keeping existing cashout entries when the
 * state already holds them and recording the latest message id.
 */
package app.websocket3

import app.feed.Cashout
import app.feed.FeedState
import app.websocket.PublishMessage
import app.websocket2.BaseUpdate
import com.squareup.moshi.JsonAdapter
import cz.garrimex.sazkabet.mivorio.websocket.model.payloads.CashoutPayload

class CashoutMessageHandler(
    adapter: JsonAdapter<CashoutPayload>,
    publishMessage: PublishMessage
) : BaseUpdate<CashoutPayload>(adapter, publishMessage) {
    
    override fun update(payload: CashoutPayload, input: FeedState): FeedState {
        // Any other state kind is replaced by a fresh Cashouts state, dropping its contents.
        val cashouts = if (input is FeedState.Cashouts) {
            input.copy(
                lastMessageId = publishMessage.lastMessageId
            )
        } else {
            FeedState.Cashouts(
                lastMessageId = publishMessage.lastMessageId
            )
        }
        // Entries are keyed by bet id with an O- prefix, so bet 42 becomes O-42; a repeat for the
        // same bet replaces the earlier entry.
        cashouts.cashoutUpdates["O-${payload.betId}"] = Cashout(
            available = payload.cashoutAvailable,
            value = payload.amount
        )
        return cashouts
    }
}
