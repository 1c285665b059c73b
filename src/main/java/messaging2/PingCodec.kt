/*
 * Encodes a ping frame as text for the messaging layer.
 */
package messaging2

import app.messaging.MessageCodec

class PingCodec: MessageCodec<PingMessage> {
    override fun serialize(data: PingMessage): String {
        // The id is left-padded to four digits but never cut short: 7 gives "p0007" and 12345
        // gives "p12345".
        return "p${data.messageId.toString().padStart(4, '0')}"
    }
}
