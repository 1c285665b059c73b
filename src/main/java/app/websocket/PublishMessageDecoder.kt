/*
 * Decodes a raw publish frame string into a PublishMessage by slicing fixed-width fields and
 * parsing each one. The subscription and the subject each become either a cash-out stream or an
 * entity subscription. An entity subscription holds a channel and an id with its leading zeros
 * stripped. The payload is read as a JSON object.
 */
package app.websocket

import app.json.JsonParser
import app.messaging.MessageCodec
import okio.Buffer
import codec.base85.decodeBigInteger
import subscription3.CashoutStream
import subscription3.EntitySubscription
import subscription3.Subscription
import subscription3.SubscriptionChannel

class PublishMessageDecoder : MessageCodec<PublishMessage> {
    companion object;

    override fun deserialize(value: String): PublishMessage {
        // The frame fields sit at fixed offsets in the raw message
        val rawSubscription = value.substring(1, 33)
        // Characters 0, 43 and 60 to 71 are skipped, and input shorter than 72 characters throws
        // StringIndexOutOfBoundsException.
        val rawLastMessageId = value.substring(33, 43)
        val rawSubject = value.substring(44, 60)
        val rawPayload = (value.substring(72))

        val subscription = this.parseSubscription(rawSubscription)
        val lastMessageId = rawLastMessageId.decodeBigInteger()
        val subject = this.parseSubject(rawSubject, rawSubscription)
        val payload = this.parsePayload(rawPayload)

        return PublishMessage(subscription, lastMessageId, subject, payload)
    }

    private fun parseSubscription(raw: String): Subscription {
        if (raw.contains("CASH_OUT")) {
            return CashoutStream(raw)
        }
        // parts[1] exists only when the 16-character '=' separator occurs in the field; without
        // it, indexing throws.
        val parts = raw.split("================")
        val type = this.findMessageType(parts[0])
        val id = parts[1].dropWhile { it == '0' }
        return EntitySubscription(type, id)
    }

    private fun parseSubject(rawSubject: String, subscriptionData: String): Subscription {
        if (rawSubject.contains("BETCSH")) {
            return CashoutStream(subscriptionData)
        }
        val subject = this.findMessageType(rawSubject.substring(0, 6))
        // Character 6 is skipped, so an id field of 000004567 becomes 4567.
        val id = rawSubject.substring(7).dropWhile { it == '0' }
        return EntitySubscription(subject, id)
    }

    @Suppress("UNCHECKED_CAST")
    private fun parsePayload(raw: String): Map<String, Any?> {
        // A payload whose top-level JSON is not an object fails the cast with ClassCastException.
        return JsonParser.parse(Buffer().write(raw.toByteArray())).toValue() as Map<String, Any?>
    }

    private fun findMessageType(rawMessageType: String): SubscriptionChannel {
        // Wire values that match no channel fall back to UNKNOWN.
        return SubscriptionChannel.entries.firstOrNull { it.wireValue == rawMessageType } ?: SubscriptionChannel.UNKNOWN
    }

}
