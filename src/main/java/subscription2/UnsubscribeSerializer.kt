/*
 * Encodes an Unsubscribe as "U", a zero-padded subscription count, then every subscription key
 * joined with no separator.
 */
package subscription2

import app.messaging.MessageCodec

class UnsubscribeSerializer : MessageCodec<Unsubscribe> {
    override fun serialize(data: Unsubscribe): String {
        val key = data.subscriptions.joinToString("") { it.subscriptionKey }
        // Two subscriptions give "0002"; padStart never shortens, so counts above 9999 keep all
        // digits.
        val size = data.subscriptions.size.toString().padStart(4, '0')
        return "U$size$key"
    }
}
