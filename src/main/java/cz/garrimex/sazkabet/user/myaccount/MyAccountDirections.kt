/*
 * Builds the navigation action from the account screen to the panic-button destination, carrying
 * one boolean argument under the key to_permanent. The action class is private, so callers reach
 * it only through the companion factory. Value-based equals and hashCode make two actions with the
 * same flag compare equal.
 */
package cz.garrimex.sazkabet.user.myaccount

import android.os.Bundle
import androidx.navigation.NavDirections
import app.user3.LeagueMenuIds

class MyAccountDirections {
    private class ActionMyAccountToPanicButton(private val toPermanent: Boolean = false) : NavDirections {
        override val actionId: Int = LeagueMenuIds.action_my_account_to_panic_button

        override val arguments: Bundle
            get() {
                // A fresh Bundle is built on every read, so changing a returned bundle does not
                // alter the action.
                val result = Bundle()
                result.putBoolean("to_permanent", toPermanent)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionMyAccountToPanicButton) return false

            return toPermanent == other.toPermanent
        }

        override fun hashCode(): Int = toPermanent.hashCode()

        override fun toString(): String = "ActionMyAccountToPanicButton(toPermanent=$toPermanent)"
    }

    companion object Companion {
        fun toPanicButtonAction(toPermanent: Boolean): NavDirections = ActionMyAccountToPanicButton(toPermanent)
    }
}
