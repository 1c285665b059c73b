package app.util.arrays

/**
 * Exposes content comparisons for nullable primitive arrays as JVM static companion methods, so
 * Java can call them on the class itself. Two null arrays compare equal, and a null never equals a
 * non-null array.
 */
internal open class ArrayEquality : BaseArrays() {
    companion object {
        @kotlin.jvm.JvmName("shortArrayEquals")
        @JvmStatic
        fun shortArrayEquals(a: ShortArray?, b: ShortArray?): Boolean = a.contentEquals(b)
        @kotlin.jvm.JvmName("intArrayEquals")
        @JvmStatic
        fun intArrayEquals(a: IntArray?, b: IntArray?): Boolean = a.contentEquals(b)
        @kotlin.jvm.JvmName("byteArrayEquals")
        @JvmStatic
        fun byteArrayEquals(a: ByteArray?, b: ByteArray?): Boolean = a.contentEquals(b)
        @JvmStatic
        fun longArrayEquals(a: LongArray?, b: LongArray?): Boolean = a.contentEquals(b)
    }
}
