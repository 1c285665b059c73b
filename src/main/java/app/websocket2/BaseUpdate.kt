/*
 * Base for websocket updates that fold one published message into a FeedState. The message payload
 * is decoded when the object is built. apply passes the decoded payload to the subclass's update,
 * or returns the input unchanged when decoding gave null. If the current state already has the
 * matching type, the protected helpers copy it with only lastMessageId refreshed. Otherwise they
 * start a new state of that type for the subscription's entity.
 */
package app.websocket2

import app.feed.FeedState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import app.websocket.PublishMessage
import timber.log.Timber

abstract class BaseUpdate<T>(
    jsonAdapter: JsonAdapter<T>,
    protected val publishMessage: PublishMessage,
) {

    /**
     * Parsed once, when the object is built. On a JsonDataException the error is logged and
     * payload is null. Other exceptions leave the constructor.
     */
    private val payload = try {
        jsonAdapter.fromJsonValue(publishMessage.payload)
    } catch (ex: JsonDataException) {
        Timber.e(ex)
        null
    }

    protected fun applyEventUpdate(input: FeedState, publishMessage: PublishMessage) =
        if (input is FeedState.EventDescendants) {
            input.copy(lastMessageId = publishMessage.lastMessageId)
        } else {
            FeedState.EventDescendants(publishMessage.subscription.entityId, publishMessage.lastMessageId)
        }

    protected fun applyPriceUpdate(input: FeedState, publishMessage: PublishMessage) =
        if (input is FeedState.EventAll) {
            input.copy(lastMessageId = publishMessage.lastMessageId)
        } else {
            FeedState.EventAll(publishMessage.subscription.entityId, publishMessage.lastMessageId)
        }

    protected fun applyClockUpdate(input: FeedState, publishMessage: PublishMessage) =
        if (input is FeedState.OutcomeState) {
            input.copy(lastMessageId = publishMessage.lastMessageId)
        } else {
            FeedState.OutcomeState(publishMessage.subscription.entityId, publishMessage.lastMessageId)
        }

    abstract fun update(payload: T, input: FeedState): FeedState

    /**
     * Subclasses never receive a null payload; when parsing fails, the state comes back exactly as
     * it was passed in.
     */
    fun apply(input: FeedState): FeedState = payload?.let { update(it, input) } ?: input
}
