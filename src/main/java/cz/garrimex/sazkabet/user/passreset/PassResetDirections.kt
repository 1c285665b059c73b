/*
 * Builds navigation directions that lead from the password-reset screen either to simple login
 * with no arguments or to the simple-login onboarding, which carries a PriveVikFlowType. The
 * constructor is private, so callers get instances only through the companion factory methods. The
 * onboarding action packs its flow type into a fresh Bundle under the key "flowType" each time its
 * arguments are read.
 */
package cz.garrimex.sazkabet.user.passreset

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cz.garrimex.sazkabet.user.model.enums.PriveVikFlowType
import app.user3.LeagueMenuIds
import java.io.Serializable

public class PassResetDirections private constructor() {
    public companion object {
        public fun actionSimpleLogin(): NavDirections =
            ActionOnlyNavDirections(LeagueMenuIds.action_simple_login)

        public fun actionToSimpleLoginOnboarding(flowType: PriveVikFlowType) : NavDirections =
            ActionToSimpleLoginOnboarding(flowType)
    }


    /**
     * Equality and hashCode depend only on flowType, so two instances built with the same flow
     * type compare equal.
     */
    private class ActionToSimpleLoginOnboarding(private val flowType: PriveVikFlowType) :
        NavDirections {
        override val actionId: Int = LeagueMenuIds.action_to_simple_login_onboarding


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToSimpleLoginOnboarding) return false

            if (flowType != other.flowType) return false

            return true
        }

        override fun hashCode(): Int {
            return flowType.hashCode()
        }

        override fun toString(): String {
            return "ActionToSimpleLoginOnboarding(flowType=" + flowType + ")"
        }

        // Built anew on every access.
        override val arguments: Bundle
            get() = Bundle().apply {
                // Parcelable is checked before Serializable, so a type implementing both is stored
                // as a Parcelable; an enum type falls into the Serializable branch because Java
                // enums implement Serializable.
                when {
                    Parcelable::class.java.isAssignableFrom(PriveVikFlowType::class.java) ->
                        putParcelable("flowType", flowType as Parcelable)

                    Serializable::class.java.isAssignableFrom(PriveVikFlowType::class.java) ->
                        putSerializable("flowType", flowType as Serializable)
                    else ->
                        throw UnsupportedOperationException(
                            PriveVikFlowType::class.java.name +
                                    " must implement Parcelable or Serializable or must be an" +
                                    " Enum."
                        )
                }

            }
    }
}
