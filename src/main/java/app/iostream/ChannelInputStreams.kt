package app.iostream

import io.ktor.utils.io.d_2
import io.ktor.utils.io.e_2
import io.ktor.utils.io.f_2
import java.io.InputStream
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking

fun d_2.asInputStream(parent: Job? = null): InputStream {
    return object: InputStream() {
        // Waits from blocking code until the channel can be read again.
        private fun awaitChannel() {
            runBlocking {
                awaitContent()
            }
        }

        override fun close() {
            e_2.a(this@asInputStream)
        }

        override fun read(): Int {
            if (this@asInputStream.i()) return -1

            if (this@asInputStream.f().C()) {
                awaitChannel()
            }

            // Checked again because the channel may close while waiting instead of delivering
            // data.
            if (this@asInputStream.i()) return -1

            // Masked to 0..255 so byte 0xFF reads as 255, not -1, which would mean end of stream.
            return this@asInputStream.f().readByte().toInt() and 0xFF
        }

        override fun read(b: ByteArray, off: Int, len: Int): Int {
            if (this@asInputStream.i()) return -1

            if (this@asInputStream.f().C()) {
                awaitChannel()
            }

            val rc = minOf(f_2.e(this@asInputStream), len)
            val read = this@asInputStream.f().C1(b, off, off + rc)
            if (read >= 0) {
                return read
            }
            if (this@asInputStream.i()) return -1

            // Zero means nothing was read but the channel is still open.
            return 0
        }
    }
}
