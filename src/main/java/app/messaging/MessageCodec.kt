/*
 * Converts frames to and from strings; both defaults throw IllegalStateException, so calling a
 * method an implementation does not override fails at runtime.
 */
package app.messaging

import messaging.Frame
import java.io.IOException

interface MessageCodec<T : Frame> {
    @Throws(IOException::class)
    fun deserialize(value: String): T {
        throw IllegalStateException("deserialize() not implemented")
    }

    fun serialize(data: T): String {
        throw IllegalStateException("serialize() not implemented")
    }
}
