/*
 * Builds trackers for the one-time-code screen. create turns the exclusion payload into a
 * lowercase label once, and each tracker then sends its three events with that label under
 * property key "2" and no screen name.
 */
package tracking

import app.analytics3.PanicButtonEvent
import app.tracking3.ScreenTracker
import cz.garrimex.sazkabet.user.panicbutton.otp.OtpPayload
import java.util.Locale

/**
 * Trackers of the exclusion's one-time-code screen, each labelled with the exclusion it confirms
 * ("2days", "3months", "forever"), as the other panic-button events label it.
 */
class Tracker2Factory(private val tracker: ScreenTracker) {

    /**
     * A Period label joins duration and unit, then lowercases with Locale.ROOT so the device
     * locale can't change the letters; duration 3 with a unit that prints as MONTHS gives
     * "3months".
     */
    fun create(payload: OtpPayload): OtpTracker = OtpTracker(
        tracker,
        when (payload) {
            OtpPayload.Default -> "2days"
            is OtpPayload.Period -> "${payload.duration}${payload.durationUnit}".lowercase(Locale.ROOT)
            OtpPayload.Permanent -> "forever"
        },
    )

    class OtpTracker(private val tracker: ScreenTracker, private val exclusion: String) {
        suspend fun trackScreenLoaded() {
            tracker.trackScreen(null, PanicButtonEvent("popupOtp", properties = mapOf("2" to exclusion)))
        }

        suspend fun trackOtpConfirmed() {
            tracker.trackScreen(null, PanicButtonEvent("otpConfirmed", properties = mapOf("2" to exclusion)))
        }

        suspend fun trackOtpResent() {
            tracker.trackScreen(null, PanicButtonEvent("otpResent", properties = mapOf("2" to exclusion)))
        }
    }
}
