/*
 * Holds one decoded publish frame: the subscription it arrived on, the last message id, the
 * subject entity and its JSON payload.
 */
package app.websocket

import java.math.BigInteger
import messaging.Frame
import messaging.Frame.FrameType
import subscription3.Subscription

data class PublishMessage(val subscription: Subscription,
                          val lastMessageId: BigInteger,
                          val subject: Subscription,
                          val payload: Map<String, Any?>
) : Frame {
    override val type = FrameType.PUBLISH
}
