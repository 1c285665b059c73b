/*
 * Builds the navigation directions that lead away from the OTP screen. One direction goes to the
 * countdown destination and stores a CountdownUseCase in its argument bundle under the key
 * "usecase". The other is a back action that carries no arguments.
 */
package cz.garrimex.sazkabet.user.panicbutton.otp

import android.os.Bundle
import android.os.Parcelable
import cz.garrimex.sazkabet.user.panicbutton.countdown.CountdownUseCase
import java.io.Serializable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import res.R

class OtpActions {

    private data class ActionToCountdown(
        private val usecase: CountdownUseCase
    ) : NavDirections {
        override val actionId: Int = R.id.actionToCountdown
        /**
         * A fresh Bundle is built on every read. A runtime check on CountdownUseCase's class
         * decides between parcelable and serializable storage, and if it implements neither,
         * reading the arguments throws.
         */
        override val arguments: Bundle get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(CountdownUseCase::class.java)) {
                putParcelable("usecase", usecase as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CountdownUseCase::class.java)) {
                putSerializable("usecase", usecase as Serializable)
            } else {
                throw UnsupportedOperationException(CountdownUseCase::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    companion object {
        fun actionToCountdown(usecase: CountdownUseCase): NavDirections = ActionToCountdown(usecase)

        /**
         * This action carries only its destination id, with no argument bundle.
         */
        fun actionBack(): NavDirections = ActionOnlyNavDirections(R.id.actionToAutoSporty)
    }
}
