/*
 * Login and betting-today states, plus FAILED and UNKNOWN, which Moshi maps to and from JSON by
 * constant name.
 */
package status

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class LoginState {
    NOT_LOGIN,
    LOGIN,
    NOT_BET_TODAY,
    BET_TODAY,
    FAILED,
    UNKNOWN,
}
