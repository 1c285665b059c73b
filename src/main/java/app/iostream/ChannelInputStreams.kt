/*
 * Exposes a ktor ByteReadChannel as a blocking InputStream. Both reads return -1 when the channel
 * is closed for reading. When the read buffer is empty, they block the calling thread on
 * awaitContent, then take bytes directly from that buffer. Closing the stream cancels the channel.
 */
package app.iostream

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.InternalAPI
import io.ktor.utils.io.availableForRead
import io.ktor.utils.io.cancel
import java.io.InputStream
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking

@OptIn(InternalAPI::class)
fun ByteReadChannel.asInputStream(parent: Job? = null): InputStream {
    return object: InputStream() {
        // Waits from blocking code until the channel can be read again.
        private fun awaitChannel() {
            runBlocking {
                awaitContent()
            }
        }

        override fun close() {
            this@asInputStream.cancel()
        }

        override fun read(): Int {
            if (this@asInputStream.isClosedForRead) return -1

            if (this@asInputStream.readBuffer.exhausted()) {
                awaitChannel()
            }

            if (this@asInputStream.isClosedForRead) return -1

            // Masking with 0xFF maps the signed byte into 0..255, so byte -1 becomes 255 and data
            // is never mistaken for the -1 end marker.
            return this@asInputStream.readBuffer.readByte().toInt() and 0xFF
        }

        override fun read(b: ByteArray, off: Int, len: Int): Int {
            if (this@asInputStream.isClosedForRead) return -1

            if (this@asInputStream.readBuffer.exhausted()) {
                awaitChannel()
            }

            // Caps the copy at len: with 10 bytes available and len 4, it copies 4 bytes into b
            // starting at off.
            val rc = minOf(this@asInputStream.availableForRead, len)
            val read = this@asInputStream.readBuffer.readAtMostTo(b, off, off + rc)
            if (read >= 0) {
                return read
            }
            if (this@asInputStream.isClosedForRead) return -1

            return 0
        }
    }
}
