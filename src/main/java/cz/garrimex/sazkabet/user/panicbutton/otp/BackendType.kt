/*
 * Marks a backend value as either a wrapped string or unknown.
 */
package cz.garrimex.sazkabet.user.panicbutton.otp

sealed interface BackendType {
    data class Backend(val string: String) : BackendType
    data object Unknown : BackendType
}
