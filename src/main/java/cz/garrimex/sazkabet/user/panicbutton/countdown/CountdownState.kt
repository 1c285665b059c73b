package cz.garrimex.sazkabet.user.panicbutton.countdown

import app.lockout.Countdown

/**
 * What the countdown screen shows: loading, the running countdown, or the error of its fetch.
 */
sealed class CountdownState {
    data object Loading : CountdownState()

    data class Content(val countdown: Countdown) : CountdownState()

    data class Error(val throwable: Throwable) : CountdownState()
}
