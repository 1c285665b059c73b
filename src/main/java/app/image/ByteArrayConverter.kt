/*
 * Wraps a raw byte array in an okio ByteString through its varargs factory.
 */
package app.image

import okio.ByteString

object ByteArrayConverter {
    fun fromBytes(array: ByteArray): ByteString {
        return ByteString.of(*array)
    }
}
