/*
 * Rebuilds the fragment's navigation arguments from either a Bundle or a SavedStateHandle by
 * reading the single required "otpPayload" entry. Both paths run the same checks in the same
 * order. First the key must be present, then the payload type must be Parcelable or Serializable,
 * then the value must be non-null. Any failed check throws, so a fragment never gets arguments
 * without a payload.
 */
package cz.garrimex.sazkabet.user.panicbutton.otp

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class ExclusionOtpFragmentArgs(
    val otpPayload: OtpPayload
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ExclusionOtpFragmentArgs = bundle.parseBundle()
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ExclusionOtpFragmentArgs = savedStateHandle.parseBundle()

        private fun Bundle.parseBundle(): ExclusionOtpFragmentArgs {
            // The class loader is set before the read so the Bundle can unparcel this app's
            // OtpPayload classes.
            classLoader = ExclusionOtpFragmentArgs::class.java.classLoader
            if (!containsKey("otpPayload")) {
                throw IllegalArgumentException("Required argument \"otpPayload\" is missing and does not have an android:defaultValue")
            }

            if (!Parcelable::class.java.isAssignableFrom(OtpPayload::class.java) &&
                !Serializable::class.java.isAssignableFrom(OtpPayload::class.java)
            ) {
                throw UnsupportedOperationException(
                    OtpPayload::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            // A key that is present but holds null fails here, which is a different error from a
            // missing key.
            val otpPayload = get("otpPayload") as OtpPayload?
                ?: throw IllegalArgumentException("Argument \"otpPayload\" is marked as non-null but was passed a null value.")

            return ExclusionOtpFragmentArgs(otpPayload)
        }

        private fun SavedStateHandle.parseBundle(): ExclusionOtpFragmentArgs {
            if (!contains("otpPayload")) {
                throw IllegalArgumentException("Required argument \"otpPayload\" is missing and does not have an android:defaultValue")
            }

            if (!Parcelable::class.java.isAssignableFrom(OtpPayload::class.java) &&
                !Serializable::class.java.isAssignableFrom(OtpPayload::class.java)
            ) {
                throw UnsupportedOperationException(
                    OtpPayload::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            val otpPayload: OtpPayload? = get("otpPayload")
            // requireNotNull also throws IllegalArgumentException, so both entry points report a
            // null payload with the same exception type.
            requireNotNull(otpPayload) {
                "Argument \"otpPayload\" is marked as non-null but was passed a null value"
            }

            return ExclusionOtpFragmentArgs(otpPayload)
        }
    }
}
