package bettingviews

import cz.garrimex.sazkabet.R

/** The place-bet error screen's layout, which PlaceBetErrorBinding binds. */
val PlaceBetErrorBindingInflater: Int = R.layout.fragment_place_bet_error
