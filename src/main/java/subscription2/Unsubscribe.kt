/*
 * A frame carrying the subscriptions to cancel, always typed UNSUBSCRIBE.
 */
package subscription2

import messaging.Frame
import messaging.Frame.FrameType
import subscription3.Subscription

data class Unsubscribe(
    val subscriptions: List<Subscription>
) : Frame {
    override val type: FrameType = FrameType.UNSUBSCRIBE
}
