/*
 * Filters a Source by staging upstream bytes in a private buffer, finding each graphic control
 * block with indexOfTag and writing a new delay into the sink as the block is copied.
 * ensureBuffered tops up that buffer, so bytes looked at ahead stay queued for later reads.
 */
package app.imaging

import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.decodeHex
import okio.ForwardingSource
import okio.Source

/**
 * Rewrites GIF frame delays shorter than two hundredths of a second to ten.
 */
internal class GifGraphicControlStripper(
    delegate: Source,
) : ForwardingSource(delegate) {

    private val buffer = Buffer()

    override fun read(sink: Buffer, byteCount: Long): Long {
        ensureBuffered(byteCount)

        // An empty buffer after topping up means upstream is exhausted, though a zero-byte request
        // still gets 0.
        if (buffer.size == 0L) {
            return if (byteCount == 0L) 0L else -1L
        }

        var totalBytesRead = 0L
        while (true) {
            val gceOffset = buffer.indexOfTag(graphicControlTag)
            if (gceOffset == -1L) break
            // Copies everything up to and including the four tag bytes, so buffer[0] is now the
            // packed field.
            totalBytesRead += buffer.readBufferedBytes(sink, gceOffset + 4)

            // Packed field, little-endian delay, color index and a zero terminator follow the tag.
            if (ensureBuffered(5L) &&
                buffer[4L].toInt() == 0 &&
                (buffer[2L].toUByte().toInt() shl 8 or buffer[1L].toUByte().toInt()) < 2
            ) {
                // For example, delay bytes 01 00 give 1, which is below 2, so the packed byte, 0A
                // and 00 are written and the three original bytes are skipped.
                sink.writeByte(buffer[0L].toInt())
                sink.writeByte(10)
                sink.writeByte(0)
                buffer.skip(3L)
            }
        }

        if (totalBytesRead < byteCount) {
            totalBytesRead += buffer.readBufferedBytes(sink, byteCount - totalBytesRead)
        }

        if (totalBytesRead == 0L) return -1L
        return totalBytesRead
    }

    private fun Buffer.readBufferedBytes(sink: Buffer, byteCount: Long) =
        buffer.read(sink, byteCount).coerceAtLeast(0L)

    private fun Buffer.indexOfTag(bytes: ByteString): Long {
        var fromIndex = -1L
        while (true) {
            fromIndex = indexOf(bytes[0], fromIndex + 1L)
            // A mismatch resumes the scan one byte past this candidate.
            if (fromIndex == -1L || ensureBuffered(bytes.size.toLong()) && rangeEquals(fromIndex, bytes)) {
                return fromIndex
            }
        }
    }

    private fun ensureBuffered(byteCount: Long): Boolean {
        if (buffer.size >= byteCount) return true
        val missingByteCount = byteCount - buffer.size
        val read = super.read(buffer, missingByteCount)
        // A short upstream read still appends what arrived but returns false.
        return read == missingByteCount
    }

    private companion object {
        /** The GIF Graphic Control Extension tag is `0x21f9`. */
        private val graphicControlTag = "0021F904".decodeHex()
    }
}
