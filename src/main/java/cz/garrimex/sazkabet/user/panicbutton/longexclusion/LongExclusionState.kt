/*
 * Models the long exclusion view as one of three states: loading, loaded options with OTP-request
 * and selected-period flags, or a failure.
 */
package cz.garrimex.sazkabet.user.panicbutton.longexclusion

import app.lockout.LongExclusion

sealed interface LongExclusionState {
    data object Progress : LongExclusionState
    data class Content(
        val longExclusion: LongExclusion,
        val requestOtpInProgress: Boolean,
        val selectedPeriod: String?,
    ) : LongExclusionState

    data class Error(val throwable: Throwable) : LongExclusionState
}
