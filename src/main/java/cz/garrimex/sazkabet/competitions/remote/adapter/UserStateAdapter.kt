/*
 * Moshi adapter that reads a JSON user-state string into a LoginState and falls back to UNKNOWN
 * for anything unrecognised.
 */
package cz.garrimex.sazkabet.competitions.remote.adapter

import com.squareup.moshi.FromJson
import status.LoginState

object UserStateAdapter {

    private val STATES: Map<String?, LoginState> = mapOf(
        "not-login" to LoginState.NOT_LOGIN,
        "login" to LoginState.LOGIN,
        "not-bet-today" to LoginState.NOT_BET_TODAY,
        "bet-today" to LoginState.BET_TODAY,
        "failed" to LoginState.FAILED,
    )

    @FromJson
    fun fromJson(value: String?): LoginState {
        return STATES.getOrDefault(value, LoginState.UNKNOWN)
    }

}
