/*
 * Builds the navigation actions that leave the exclusion intro screen: one to the OTP step
 * carrying an OtpPayload, one to the countdown carrying a CountdownUseCase. Callers get them only
 * through the companion factories, because the outer class and both action types are private. Each
 * action packs its single argument into a Bundle when its arguments property is read.
 */
package cz.garrimex.sazkabet.user.panicbutton.intro

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cz.garrimex.sazkabet.user.panicbutton.countdown.CountdownUseCase
import cz.garrimex.sazkabet.user.panicbutton.otp.OtpPayload
import java.io.Serializable
import user.R

/**
 * The private constructor means the class is never instantiated; it only groups the action types
 * and their factories.
 */
class ExclusionIntroDirections private constructor() {
    private data class ActionToOtp(val otpPayload: OtpPayload) : NavDirections {
        override val actionId: Int = R.id.action_to_otp
        /**
         * A new Bundle is built on every read, so changing the payload's type affects navigation
         * only at that moment, not when the action is created.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The choice rests on the declared class, not the runtime object, so Parcelable
                // wins whenever the type implements both interfaces.
                if (Parcelable::class.java.isAssignableFrom(
                        OtpPayload::class.java
                    )
                ) {
                    result.putParcelable("otpPayload", this.otpPayload as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OtpPayload::class.java)) {
                    result.putSerializable("otpPayload", this.otpPayload as Serializable)
                } else {
                    // This failure surfaces when navigation reads the arguments, not when
                    // toOtpAction is called.
                    throw UnsupportedOperationException(
                        OtpPayload::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    /**
     * Same packing rule as the OTP action, but under the "usecase" key.
     */
    private data class ActionToCountdown(val usecase: CountdownUseCase) : NavDirections {
        override val actionId: Int = R.id.action_to_countdown
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(
                        CountdownUseCase::class.java
                    )
                ) {
                    result.putParcelable("usecase", this.usecase as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CountdownUseCase::class.java)) {
                    result.putSerializable("usecase", this.usecase as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        CountdownUseCase::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object {
        /**
         * Returning the NavDirections interface keeps the concrete data classes hidden from
         * callers.
         */
        fun toOtpAction(otpPayload: OtpPayload): NavDirections = ActionToOtp(otpPayload)
        fun toCountdownAction(usecase: CountdownUseCase): NavDirections =
            ActionToCountdown(usecase)
    }
}
