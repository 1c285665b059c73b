package subscription

import app.messaging.MessageCodec
import codec.base85.encodeBigInteger

class SubscribeCodec : MessageCodec<SubscribeMessage> {
    // "S", the subscription count padded to four digits, the joined keys, then the encoded last message id
    override fun serialize(data: SubscribeMessage): String {
        val subscriptionKeys = data.subscriptions.joinToString("") { it.subscriptionKey }
        // padStart never truncates: 7 becomes "0007", but 12345 stays five digits.
        return "S" + data.subscriptions.size.toString().padStart(4, '0') + subscriptionKeys + data.lastMessageId.encodeBigInteger()
    }
}
