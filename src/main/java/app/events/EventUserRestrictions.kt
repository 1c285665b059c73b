/*
 * Defines the user restrictions event at priority 8, disabled on the eventFilters plus
 * primaryDestinations destinations.
 */
package app.events

data object EventUserRestrictions : NavigationEvent(
    priority = 8,
    disabledDestinations = eventFilters + primaryDestinations
)
