package cz.garrimex.sazkabet.user.panicbutton.permanentexclusion

import app.lockout.PermanentExclusion

/**
 * What the permanent-exclusion screen shows: nothing yet, the loaded texts with the player's
 * confirmation and the OTP request's progress, or the error of the fetch.
 */
sealed class PermanentExclusionState {
    data object Idle : PermanentExclusionState()

    data class Content(
        val permanentExclusion: PermanentExclusion,
        val checked: Boolean,
        val requestOtpInProgress: Boolean,
    ) : PermanentExclusionState()

    data class Error(val throwable: Throwable) : PermanentExclusionState()
}
