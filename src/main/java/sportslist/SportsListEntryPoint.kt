package sportslist

import app.sports.list.SportsFragment

/**
 * app.sports.list.Hilt_SportsFragment casts its fragment component to this type to inject
 * SportsFragment.
 */
interface SportsListEntryPoint {
    fun injectSportsFragment(sportsFragment: SportsFragment)
}
