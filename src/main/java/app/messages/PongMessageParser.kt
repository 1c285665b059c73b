/*
 * Builds a PongMessage from its text form.
 */
package app.messages

import app.messaging.MessageCodec

class PongMessageParser : MessageCodec<PongMessage> {
    override fun deserialize(value: String): PongMessage {
        // Skips four characters; an empty or non-numeric remainder makes toLong throw
        // NumberFormatException.
        val messageId = value.drop(4).toLong()
        return PongMessage(messageId = messageId)
    }
}
