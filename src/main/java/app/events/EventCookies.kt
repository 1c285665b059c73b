/*
 * Cookies navigation event with priority 3, disabled on primaryDestinations alone, without
 * eventFilters.
 */
package app.events

data object EventCookies : NavigationEvent(
    priority = 3,
    disabledDestinations = primaryDestinations,
)
