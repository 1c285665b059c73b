/*
 * Provides one argument-free navigation direction to the main destination, built on
 * R.id.action_to_main.
 */
package app.di

import androidx.navigation.NavDirections as BetSlipNavDirection
import androidx.navigation.ActionOnlyNavDirections as NavActionImpl

class MainActions {
    companion object MainActionFactory {
        fun toMain(): BetSlipNavDirection {
            return NavActionImpl(R.id.action_to_main)
        }
    }

}
