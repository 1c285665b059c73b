package cz.garrimex.sazkabet.user.panicbutton.otp

import android.os.Bundle
import android.os.Parcelable
import cz.garrimex.sazkabet.user.panicbutton.countdown.CountdownUseCase
import java.io.Serializable
import p3.a_2
import p3.i0_2
import res.R

class OtpActions {

    private data class ActionToCountdown(
        private val usecase: CountdownUseCase
    ) : i0_2 {
        private val actionId: Int = R.id.actionToCountdown

        override fun a(): Int = actionId

        override fun getArguments(): Bundle = Bundle().apply {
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
        fun actionToCountdown(usecase: CountdownUseCase): i0_2 = ActionToCountdown(usecase)

        fun actionBack(): i0_2 = a_2(R.id.actionToAutoSporty)
    }
}
