/*
 * Serializes a connect message to a string in which the token follows its zero-padded length.
 */
package connect

import app.messaging.MessageCodec

class ConnectMessageCodec : MessageCodec<ConnectMessage> {
    companion object {
        private const val SEPARATOR: String = "P"
    }

    override fun serialize(data: ConnectMessage): String {
        val protocol = data.protocol.toString().padStart(2, '0')
        val authToken = data.authToken ?: ""
        val authTokenLength = authToken.length.toString().padStart(4, '0')
        // Protocol 5 with token abc gives C05P0003abc, and a null token gives C05P0000.
        return "C$protocol$SEPARATOR$authTokenLength$authToken"
    }
}
