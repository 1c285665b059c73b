/*
 * Functional callback that receives the entered string, so callers can write it as a lambda.
 */
package app.view

fun interface OtpEntryListener {
    fun onOtpEntered(otpEntry: String)
}
