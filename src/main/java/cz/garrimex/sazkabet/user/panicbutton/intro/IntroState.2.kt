package cz.garrimex.sazkabet.user.panicbutton.intro

import app.lockout.Intro

sealed interface IntroState {

    data object Progress : IntroState

    data class Error(val throwable: Throwable) : IntroState

    /**
     * Confirmation and OTP progress are flags within Content, not separate states.
     */
    data class Content(
        val exclusionConfirmed: Boolean,
        val intro: Intro,
        val requestOtpInProgress: Boolean,
    ) : IntroState
}
