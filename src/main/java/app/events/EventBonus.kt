/*
 * Navigation event carrying a UserBonusBanner, priority 15, disabled on eventFilters plus
 * primaryDestinations.
 */
package app.events

import cz.garrimex.sazkabet.navigation.eventqueue.bonus.model.UserBonusBanner

data class EventBonus(val bonus: UserBonusBanner) : NavigationEvent(
    priority = 15,
    disabledDestinations = eventFilters + primaryDestinations,
)
