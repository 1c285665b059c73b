package app.image

import Am.a_2

object ByteArrayConverter {
    /**
     * Adds no checks of its own before passing the bytes on.
     */
    fun fromBytes(array: ByteArray): a_2 {
        return a_2.i.b(array)
    }
}
