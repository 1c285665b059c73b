package cz.garrimex.sazkabet.betting.placebet

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cz.garrimex.sazkabet.R

/** Where the place-bet error screen goes on to. */
object PlaceBetErrorNavigation {
    /** The bet slip, where the bet that was not placed can be changed. */
    object Destination {
        fun toDestination(): NavDirections = ActionOnlyNavDirections(R.id.action_place_bet_error_to_bet_slip)
    }
}
