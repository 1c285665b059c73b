/*
 * App review navigation event with priority 16, disabled on eventFilters plus
 * secondaryDestinations.
 */
package app.events

data object EventAppReview : NavigationEvent(
    priority = 16,
    disabledDestinations = eventFilters + secondaryDestinations,
)
