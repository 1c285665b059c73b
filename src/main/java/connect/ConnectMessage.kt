/*
 * Holds a connect frame's protocol number and optional auth token, always reports the CONNECT
 * frame type, and compares, hashes and prints by those two values.
 */
package connect

import messaging.Frame

class ConnectMessage(
    val protocol: Int,
    val authToken: String?,
) : Frame {
    override val type: Frame.FrameType
        get() = Frame.FrameType.CONNECT

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConnectMessage) return false

        if (protocol != other.protocol) return false
        if (authToken != other.authToken) return false

        return true
    }

    override fun hashCode(): Int {
        var result = protocol
        // A null token adds 0, so protocol 3 with no token hashes to 93.
        result = 31 * result + (authToken?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Connect(protocol=$protocol, authToken=$authToken)"
    }
}
