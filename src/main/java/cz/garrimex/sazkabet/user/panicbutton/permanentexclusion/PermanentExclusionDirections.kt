/*
 * Builds navigation directions from the permanent exclusion screen: one to the OTP screen carrying
 * the payload, and one action to the default destination that takes no arguments.
 */
package cz.garrimex.sazkabet.user.panicbutton.permanentexclusion

import android.os.Bundle
import android.os.Parcelable
import cz.garrimex.sazkabet.user.panicbutton.otp.OtpPayload
import androidx.navigation.NavDirections as BetSlipNavDirection
import androidx.navigation.ActionOnlyNavDirections as NavActionImpl
import navgraph.R
import java.io.Serializable

internal class PermanentExclusionDirections {

    companion object {
        fun actionToOtp(otpPayload: OtpPayload): BetSlipNavDirection =
            ActionToOtp(otpPayload)

        fun actionToDefault(): BetSlipNavDirection = NavActionImpl(
            actionId = R.id.actionFromExclusionOtpToDefault
        )
    }

    private data class ActionToOtp(
        private val otpPayload: OtpPayload
    ) : BetSlipNavDirection {
        override val actionId = R.id.actionExclusionToOtp
        /**
         * Built afresh on each read; the payload goes under the key otpPayload and is checked as
         * Parcelable first, then as Serializable.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                // The check is made on the declared OtpPayload class, not on the instance, so a
                // payload type that implements neither interface makes every read throw.
                if (Parcelable::class.java.isAssignableFrom(OtpPayload::class.java)) {
                    putParcelable("otpPayload", otpPayload as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OtpPayload::class.java)) {
                    putSerializable("otpPayload", otpPayload as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        OtpPayload::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
    }
}
