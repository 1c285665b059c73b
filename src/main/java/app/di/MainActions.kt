package app.di

import navigation.BetSlipNavDirection
import navigation.NavActionImpl

class MainActions {
    companion object MainActionFactory {
        /**
         * No arguments are passed; only the action id is used.
         */
        fun toMain(): BetSlipNavDirection {
            return NavActionImpl(R.id.action_to_main)
        }
    }

}
