/*
 * Outcome of changing one purpose's consent: success with the new state and time, failure with its
 * cause, or nothing done.
 */
package cz.garrimex.bravovel.model

import kotlinx.datetime.LocalDateTime as TimePoint

sealed class ConsentChangeResult {
    data class Success(
        val purpose: Purpose,
        val isConsented: Boolean,
        val statusChangedAt: TimePoint,
    ) : ConsentChangeResult()

    data class Error(val purpose: Purpose, val throwable: Throwable) : ConsentChangeResult()

    data object NoOp : ConsentChangeResult()
}
