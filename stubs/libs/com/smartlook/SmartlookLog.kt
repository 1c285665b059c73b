// Stand-in for the Smartlook SDK's internal logger (not served here), under the short names the
// code uses: severities (J3_2), the per-aspect check (Z3_2.a) and the log call (Z3_2.c), and the
// blocking runner d. Written from the callers only; every check answers DENIED, so nothing is logged.
package com.smartlook

import kotlinx.coroutines.runBlocking

enum class J3_2 { VERBOSE, DEBUG, INFO, WARN, ERROR }

object Z3_2 {
    enum class a_2 { ALLOWED, DENIED }

    fun a(aspect: Long, force: Boolean, severity: J3_2): a_2 = a_2.DENIED

    fun c(aspect: Long, severity: J3_2, tag: String, message: String) {}
}

/** Runs the suspending block on the calling thread and returns its result. */
fun <T> d(block: suspend () -> T): T = runBlocking { block() }
