/*
 * Navigation event carrying an RgLimitsStatus, priority 5, disabled on eventFilters plus
 * primaryDestinations.
 */
package app.events

import cz.garrimex.sazkabet.user.gamelimits.RgLimitsStatus

data class EventGameLimits(val rgLimitsState: RgLimitsStatus) : NavigationEvent(
    priority = 5,
    disabledDestinations = eventFilters + primaryDestinations,
)
