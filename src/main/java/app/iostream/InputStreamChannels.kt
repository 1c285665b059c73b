package app.iostream

import kotlinx.coroutines.Dispatchers
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.RawSourceChannel
import io.ktor.utils.io.pool.ByteArrayPool
import io.ktor.utils.io.pool.ObjectPool
import java.io.InputStream
import kotlin.coroutines.CoroutineContext
import kotlinx.io.asSource

/**
 * Exposes this blocking stream as a channel served in the given context.
 */
fun InputStream.toByteReadChannel(
    context: CoroutineContext = Dispatchers.IO,
    pool: ObjectPool<ByteArray> = ByteArrayPool
): ByteReadChannel {
    return RawSourceChannel(asSource(), context)
}
