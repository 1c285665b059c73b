/*
 * Offers wireframe data through a suspending entry point and a blocking one. The suspending one
 * resumes its continuation with null right away. The blocking one returns whatever d produces from
 * running the suspending call. Each step logs a message only when the Z3_2.a check returns
 * ALLOWED, and isEnabled always returns false.
 */
package app.wireframe

import app.wireframe2.WireframeData
import com.smartlook.J3_2
import com.smartlook.Z3_2
import com.smartlook.d
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import logging.LogAspectFormatter

class BridgeInterfaceHandler {

    fun isEnabled(): Boolean = false

    /**
     * Resumes with null, as no bridge interface is attached.
     */
    suspend fun obtainWireframeData(): WireframeData? {
        return suspendCoroutine {
            // The message is concatenated and passed to Z3_2.c only when the check returns
            // ALLOWED, so no string is built otherwise.
            if (Z3_2.a(67108864L, false, J3_2.DEBUG) == Z3_2.a_2.ALLOWED) {
                Z3_2.c(
                    67108864L,
                    J3_2.DEBUG,
                    "BridgeInterfaceHandler",
                    "obtainWireframeData() called with: bridgeInterface = null, [logAspect: " +
                        LogAspectFormatter.format(67108864L) + "]"
                )
            }
            // Resuming inside the block completes the call with null without suspending.
            it.resume(null)
        }
    }

    fun obtainWireframeDataBlocking(): WireframeData? {
        if (Z3_2.a(67108864L, false, J3_2.DEBUG) == Z3_2.a_2.ALLOWED) {
            Z3_2.c(
                67108864L,
                J3_2.DEBUG,
                "BridgeInterfaceHandler",
                "obtainWireframeDataBlocking() called, [logAspect: " +
                    LogAspectFormatter.format(67108864L) + "]"
            )
        }
        // Blocks the calling thread until obtainWireframeData() returns
        val wireframeData = d { obtainWireframeData() }
        // A null result gets an extra INFO-level message; a non-null result is returned without
        // further logging.
        if (wireframeData == null) {
            if (Z3_2.a(67108864L, false, J3_2.INFO) == Z3_2.a_2.ALLOWED) {
                Z3_2.c(
                    67108864L,
                    J3_2.INFO,
                    "BridgeInterfaceHandler",
                    "obtainWireframeDataBlocking() returning null wireframe data, [logAspect: " +
                        LogAspectFormatter.format(67108864L) + "]"
                )
            }
        }
        return wireframeData
    }

    private companion object
}
