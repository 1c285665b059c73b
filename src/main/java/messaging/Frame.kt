/*
 * Declares a messaging frame whose only required member is its FrameType.
 */
package messaging

interface Frame {
    enum class FrameType {
        CONNECT, PING, PONG, SUBSCRIBE, UNSUBSCRIBE, PUBLISH
    }

    val type: FrameType

}
