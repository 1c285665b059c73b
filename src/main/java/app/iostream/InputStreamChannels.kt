/*
 * Adapts an InputStream into a ktor ByteReadChannel by delegating to ktor's own conversion, with
 * Dispatchers.IO and the shared ByteArrayPool as defaults.
 */
package app.iostream

import kotlinx.coroutines.Dispatchers
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toByteReadChannel as arrayPoolByteReadChannel
import io.ktor.utils.io.pool.ByteArrayPool
import io.ktor.utils.io.pool.ObjectPool
import java.io.InputStream
import kotlin.coroutines.CoroutineContext

fun InputStream.toByteReadChannel(
    context: CoroutineContext = Dispatchers.IO,
    pool: ObjectPool<ByteArray> = ByteArrayPool
): ByteReadChannel {
    return arrayPoolByteReadChannel(context, pool)
}
