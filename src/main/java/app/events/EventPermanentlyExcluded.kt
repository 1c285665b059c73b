/*
 * Defines the permanent exclusion event at priority 6, disabled on the eventFilters plus
 * primaryDestinations destinations.
 */
package app.events

data object EventPermanentlyExcluded : NavigationEvent(
    priority = 6,
    disabledDestinations = eventFilters + primaryDestinations
)
