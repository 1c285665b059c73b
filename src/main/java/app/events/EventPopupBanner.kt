/*
 * Defines a popup banner event at priority 4 that carries its Banner and is disabled on
 * eventFilters plus primaryDestinations.
 */
package app.events

import cz.garrimex.sazkabet.banner.models.Banner

data class EventPopupBanner(val banner: Banner) : NavigationEvent(
    priority = 4,
    disabledDestinations = eventFilters + primaryDestinations
)
