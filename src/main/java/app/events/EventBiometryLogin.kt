package app.events

/**
 * Destinations are the event filters followed by the primary destinations.
 */
data object EventBiometryLogin : NavigationEvent(
    id = 1,
    destinations = NavEventFilters.eventFilters + NavEventFilters.primaryDestinations,
)
