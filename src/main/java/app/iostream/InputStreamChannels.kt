package app.iostream

import gm.i0_2
import io.ktor.utils.io.d_2
import java.io.InputStream
import kotlin.coroutines.CoroutineContext
import zm.e_2

/**
 * Exposes this blocking stream as a channel served in the given context.
 */
fun InputStream.toByteReadChannel(
    context: CoroutineContext = i0_2.b(),
    pool: wk.d_2<ByteArray> = wk.a_2.a()
): d_2 {
    return SourceReadChannel(e_2.a(this), context)
}
