/*
 * Screen states for the login countdown: loaded countdown data, loading in progress, or a failure.
 */
package cz.garrimex.sazkabet.user.panicbutton.logincountdown

import app.lockout.LoginCountdown

sealed interface LoginCountdownState {

    data class Content(val loginCountdown: LoginCountdown) : LoginCountdownState

    data object Progress : LoginCountdownState

    data class Error(val throwable: Throwable) : LoginCountdownState
}
