package app.events

/**
 * Uses only primary destinations, unlike events that also include event filters.
 */
data object EventCookies : NavigationEvent(
    id = 3,
    destinations = NavEventFilters.primaryDestinations,
)
