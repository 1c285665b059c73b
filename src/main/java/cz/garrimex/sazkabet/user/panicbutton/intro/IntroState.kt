/*
 * Intro screen states: loaded content with its checkbox and OTP-progress flags, a load error, or
 * loading.
 */
package cz.garrimex.sazkabet.user.panicbutton.intro

import app.lockout.Intro

sealed class IntroState {
    data class Content(
        val exclusionConfirmed: Boolean,
        val intro: Intro,
        val requestOtpInProgress: Boolean
    ) : IntroState()

    data class Error(val throwable: Throwable) : IntroState()

    object Progress : IntroState()
}
