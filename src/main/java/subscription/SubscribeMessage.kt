/*
 * Subscribe frame carrying the subscriptions and the last message id; toString shows both under
 * the short name Subscribe.
 */
package subscription

import java.math.BigInteger
import messaging.Frame
import subscription3.Subscription

data class SubscribeMessage(val subscriptions: List<Subscription>, val lastMessageId: BigInteger) : Frame {
    override val type = Frame.FrameType.SUBSCRIBE

    override fun toString() = "Subscribe(subscriptions=$subscriptions, lastMessageId=$lastMessageId)"
}
