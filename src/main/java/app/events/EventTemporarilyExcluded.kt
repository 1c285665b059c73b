/*
 * Defines the temporary exclusion event at priority 7, disabled on the eventFilters plus
 * primaryDestinations destinations.
 */
package app.events

data object EventTemporarilyExcluded : NavigationEvent(
    priority = 7,
    disabledDestinations = eventFilters + primaryDestinations
)
