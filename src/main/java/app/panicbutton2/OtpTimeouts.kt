package app.panicbutton2

/**
 * The step of the one-time code's resend countdown, in milliseconds.
 */
object OtpTimeouts {
    const val oneSecond = 1000L
}
