/*
 * The exclusion choice passed to the OTP screen, which is a default, a period, or permanent, and
 * is Parcelable so it fits in a Bundle.
 */
package cz.garrimex.sazkabet.user.panicbutton.otp

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
sealed interface OtpPayload : Parcelable {

    @Keep
    @Parcelize
    data object Default : OtpPayload

    @Keep
    @Parcelize
    data class Period(
        val durationUnit: String,
        val duration: Int
    ) : OtpPayload

    @Keep
    @Parcelize
    data object Permanent : OtpPayload
}
