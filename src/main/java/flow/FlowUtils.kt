/*
 * Flow helpers for ViewModel code: a typed six-flow combine, a countdown, a fixed-period ticker,
 * sharing a flow as a StateFlow in the view model's scope, and two retry policies. Both retry
 * helpers build on retryWhen, which waits and then collects the upstream again after each failure.
 * The mixed policy uses ONE_SECOND, THIRTY_TWO_SECONDS and isRetryable to choose the wait or to
 * stop.
 */
package flow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import errors.isRetryable
import kotlin.math.pow
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.isActive

val ONE_SECOND = 1.toDuration(DurationUnit.SECONDS)
val THIRTY_TWO_SECONDS = 32.toDuration(DurationUnit.SECONDS)

/**
 * The casts match because the array holds each flow's latest value in argument order, so args[i]
 * comes from the i-th flow.
 */
public fun <T1, T2, T3, T4, T5, T6, R> combine(
    flow: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    flow5: Flow<T5>,
    flow6: Flow<T6>,
    transform: suspend (T1, T2, T3, T4, T5, T6) -> R
): Flow<R> = combine(flow, flow2, flow3, flow4, flow5, flow6) { args: Array<*> ->
    transform(
        args[0] as T1,
        args[1] as T2,
        args[2] as T3,
        args[3] as T4,
        args[4] as T5,
        args[5] as T6,
    )
}

// Emits the remaining time (counted in whole milliseconds) from start down to stop, one step at a time.
public fun countDownFlow(
    start: Duration,
    stop: Duration,
    step: Duration = 1.toDuration(DurationUnit.SECONDS),
): Flow<Duration> {
    return flow {
        var remaining = start.inWholeMilliseconds
        // The stop is inclusive: start 3s, stop 0 and step 1s emit 3s, 2s, 1s and 0s. A start
        // below stop emits nothing. The delay after the last value still runs before completion.
        while (remaining >= stop.inWholeMilliseconds) {
            emit(remaining.milliseconds)
            remaining -= step.inWholeMilliseconds
            delay(step)
        }
    }
}

public fun intervalFlow(
    period: Duration,
    initialDelay: Duration = Duration.ZERO
): Flow<Unit> {
    return flow {
        delay(initialDelay)
        // The loop ends only on cancellation, which the isActive check or delay observes.
        while (currentCoroutineContext().isActive) {
            emit(Unit)
            delay(period)
        }
    }
}

// Keeps the upstream active for five seconds after the last subscriber disappears.
context(ViewModel)
public fun <T> Flow<T>.stateInWhileSubscribed(
    initial: T
): StateFlow<T> {
    // Sharing lives in viewModelScope, so it ends when the ViewModel is cleared. The initial value
    // is reported until the upstream emits.
    return stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5.seconds.inWholeMilliseconds),
        initial
    )
}

// The same, for callers that pass the flow as the first argument.
context(ViewModel)
@JvmName("stateInWhileSubscribedOf")
public fun <T> stateInWhileSubscribed(flow: Flow<T>, initialValue: T): StateFlow<T> =
    flow.stateInWhileSubscribed(initialValue)

public fun <T> Flow<T>.withExponentialBackoff(
    maxAttempts: Int = Int.MAX_VALUE,
    initialDelay: Duration = 1.seconds,
    factor: Double = 2.0,
): Flow<T> {
    return retryWhen { _, attempt ->
        if (attempt < maxAttempts) {
            // Any cause is retried, and attempt starts at 0. With the defaults the waits are 1s,
            // 2s, 4s, and so on. With maxAttempts 3 the fourth failure propagates.
            val backOff = initialDelay * factor.pow(attempt.toInt())
            delay(backOff)
            true
        } else {
            false
        }
    }
}

public fun <T> Flow<T>.withLinearAndExponentialBackoff(
    onRetry: ((cause: Throwable) -> Unit)? = null,
    onGiveUp: ((cause: Throwable) -> Unit)? = null
): Flow<T> {
    return retryWhen { cause, attempt ->
        if (cause.isRetryable()) {
            // Attempts 0 to 4 wait 1s, attempt 5 waits 2s and attempt 8 waits 16s. From attempt 9
            // the wait stays at 32s, with no attempt limit.
            val backOff = if (attempt in 0..4L) ONE_SECOND else 2.0.pow(
                (attempt - 4).toDouble()
            ).seconds.coerceAtMost(THIRTY_TWO_SECONDS)
            onRetry?.invoke(cause)
            delay(backOff)
            true
        } else {
            // Returning false rethrows this cause downstream after onGiveUp runs.
            onGiveUp?.invoke(cause)
            false
        }
    }
}
