/*
 * Builds the direction to the main destination used from push handling, optionally carrying a
 * DorsalinPayload under the key ARG_DORSALIN_PAYLOAD.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable

import cz.garrimex.sazkabet.pushes.DorsalinPayload

import java.io.Serializable

import androidx.navigation.NavDirections as BetSlipNavDirection

class PushActions {
    /**
     * The payload defaults to null, giving a direction whose Bundle still holds the key, with a
     * null value.
     */
    private data class ActionToMain(private val payload: DorsalinPayload? = null): BetSlipNavDirection {
        override val actionId: Int get() = R.id.action_to_main

        override val arguments: Bundle get() = Bundle().apply {
            // There is no else branch: if DorsalinPayload implements neither interface, the bundle
            // stays empty instead of throwing.
            when {
                Parcelable::class.java.isAssignableFrom(DorsalinPayload::class.java) -> {
                    // A null payload is stored as a null entry, so the destination sees the key
                    // present but empty.
                    putParcelable("ARG_DORSALIN_PAYLOAD", payload)
                }
                Serializable::class.java.isAssignableFrom(DorsalinPayload::class.java) -> {
                    // The nullable cast lets a null payload through without a cast failure.
                    putSerializable("ARG_DORSALIN_PAYLOAD", payload as Serializable?)
                }
            }
        }

        /**
         * This replaces the toString generated for the data class with a fixed label followed by
         * the payload.
         */
        override fun toString(): String = "ActionToMain(ARGEXPONEAPAYLOAD=$payload)"
    }

    companion object PushActionFactory {
        fun toMain(payload: DorsalinPayload?): BetSlipNavDirection {
            return ActionToMain(payload)
        }
    }

}
