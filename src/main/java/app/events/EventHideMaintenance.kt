package app.events

/**
 * A data object representing the event to hide the maintenance screen.
 */
data object EventHideMaintenance : NavigationEvent(
    id = 13,
    destinations = emptyList(),
)
