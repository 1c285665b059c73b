/*
 * Adds two launch helpers to CoroutineScope: one repeats an action at a fixed interval until its
 * job is cancelled, and the other runs a block and sends any throwable to a cancel or error
 * callback instead of letting it escape.
 */
package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.Duration

fun CoroutineScope.invokePeriodically(
    interval: Duration,
    coroutineContext: CoroutineContext,
    action: suspend () -> Unit
) = launch(coroutineContext) {
    while (true) {
        // The delay comes before each run, so the first action fires one interval after launch.
        delay(interval.inWholeMilliseconds)
        action.invoke()
    }
}

fun CoroutineScope.safeLaunch(
    execute: suspend CoroutineScope.() -> Unit,
    `catch`: suspend (Throwable) -> Unit = {},
    onCancel: (Throwable) -> Unit = { _: Throwable -> /* NO-OP */ },
    context: CoroutineContext = EmptyCoroutineContext,
) = launch(context) {
    try {
        execute()
    } catch (throwable: Throwable) {
        // Cancellation is also caught and not rethrown here.
        if (throwable is CancellationException) {
            onCancel(throwable)
        } else {
            `catch`(throwable)
        }
    }
}
