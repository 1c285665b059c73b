package app.events

/**
 * Destinations are the event filters followed by the secondary destinations.
 */
data object EventAppReview : NavigationEvent(
    id = 16,
    destinations = NavEventFilters.eventFilters + NavEventFilters.secondaryDestinations,
)
