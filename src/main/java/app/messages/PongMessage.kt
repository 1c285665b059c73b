/*
 * Pong frame carrying a message id, always typed PONG; two instances are equal and hash alike
 * exactly when their ids match.
 */
package app.messages

import messaging.Frame

class PongMessage(val messageId: Long) : Frame {
    override val type: Frame.FrameType = Frame.FrameType.PONG

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PongMessage) return false
        return messageId == other.messageId
    }

    override fun hashCode(): Int = messageId.hashCode()

    override fun toString(): String = "Pong(messageId=$messageId)"
}
