package app.messaging

import messaging.Frame
import messaging.Frame.FrameType.PONG
import messaging.Frame.FrameType.PUBLISH
import java.io.IOException

class MessageSerializer {

    private val factory = MessageCodecFactory()

    /**
     * Deserializes the given string into a [T].
     */
    @Throws(IOException::class)
    fun <T : Frame> deserialize(value: String): T {
        // Only PONG and PUBLISH frames can be read; any other input throws IllegalStateException
        // before a codec is chosen.
        val type = when {
            value.startsWith('g') -> PONG
            value.startsWith('M') -> PUBLISH
            else -> throw IllegalStateException("Unknown message to serialize")
        }
        // The codec is picked from the frame's own type, so frames whose codec does not override
        // serialize throw.
        return factory.forType<T>(type).deserialize(value)
    }

    /**
     * Serializes the given frame.
     *
     * @param [message]  frame that should be serialized.
     * @return [String] serialized message
     */
    fun <T : Frame> serialize(message: T): String = factory.forType<T>(message.type).serialize(message)
}
