/*
 * Creates the navigation actions LoginFragment can take: one action to the auth flow with no
 * arguments, and three actions whose Bundles come from their payloads. Each arguments getter
 * builds a fresh Bundle on every access. The keys used in those Bundles must match the argument
 * names the target destinations read.
 */
package cz.garrimex.sazkabet.user.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cz.garrimex.sazkabet.user.model.enums.PriveVikFlowType
import cz.garrimex.sazkabet.user.passreset.PasswordResetPayload
import java.io.Serializable
import user.R

class LoginFragmentDirections {

    companion object {

        /**
         * Holds only an action id, so the auth-flow destination receives an empty argument set.
         */
        fun actionToAuthFlow(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_auth_flow)

        fun actionToPasswordReset(payload: PasswordResetPayload): NavDirections =
            ActionToPasswordReset(payload)

        fun actionToRegistration(
            playerId: String? = null,
            sessionToken: String? = null
        ): NavDirections = ActionToRegistration(playerId, sessionToken)

        fun actionToSimpleLogin(flowType: PriveVikFlowType): NavDirections =
            ActionToSimpleLogin(flowType)
    }

    /**
     * A payload that is neither Parcelable nor Serializable is not rejected when the action is
     * built. The exception appears only when arguments is read during navigation.
     */
    private data class ActionToPasswordReset(private val payload: PasswordResetPayload) :
        NavDirections {
        override val actionId: Int = R.id.action_to_password_reset

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // Parcelable is checked first, so a type that implements both interfaces is stored
                // as Parcelable under "payload".
                if (Parcelable::class.java.isAssignableFrom(PasswordResetPayload::class.java)) {
                    bundle.putParcelable("payload", payload as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PasswordResetPayload::class.java)) {
                    bundle.putSerializable("payload", payload as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        PasswordResetPayload::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return bundle
            }
    }

    private data class ActionToRegistration(
        private val playerId: String? = null,
        private val sessionToken: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_registration

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // putString accepts null, so both keys are always present even when a value is
                // missing. The null defaults let callers leave out either value.
                bundle.putString("playerId", this.playerId)
                bundle.putString("sessionToken", this.sessionToken)
                return bundle
            }
    }

    private data class ActionToSimpleLogin(private val flowType: PriveVikFlowType) :
        NavDirections {
        override val actionId: Int = R.id.action_to_simple_login

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // Uses the same Parcelable-then-Serializable order as the password-reset payload,
                // stored under "flowType".
                if (Parcelable::class.java.isAssignableFrom(PriveVikFlowType::class.java)) {
                    bundle.putParcelable("flowType", flowType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PriveVikFlowType::class.java)) {
                    bundle.putSerializable("flowType", flowType as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        PriveVikFlowType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return bundle
            }
    }
}
