package app.threading

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

@JvmField
val mainHandler = Handler(Looper.getMainLooper())

// Posts the block to the main thread and blocks the caller until it has produced a result.
fun <T>runOnMainAndWait(block: () -> T): T {
    val latch = CountDownLatch(1)
    val result = Ref.ObjectRef<T?>()

    mainHandler.post {
        result.element = block()
        latch.countDown()
    }

    // Must not be called on the main thread, where waiting stops the posted block from ever
    // running.
    latch.await()
    return result.element as T
}
