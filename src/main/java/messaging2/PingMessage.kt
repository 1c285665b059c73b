/*
 * Ping frame that carries only a message id.
 */
package messaging2

import messaging.Frame

class PingMessage(val messageId: Long): Frame {
    override val type = Frame.FrameType.PING


    /**
     * Two pings are equal exactly when their ids match; the type is always PING, and hashCode uses
     * the same id.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is PingMessage) {
            return false
        }
        return messageId.equals(other.messageId)
    }

    override fun hashCode(): Int {
        return messageId.hashCode()
    }

    override fun toString(): String {
        return "Ping(messageId=$messageId)"
    }
}
