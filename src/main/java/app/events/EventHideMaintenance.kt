package app.events

/**
 * A data object representing the event to hide the maintenance screen.
 */
data object EventHideMaintenance : NavigationEvent(
    priority = 13,
    disabledDestinations = emptyList(),
)
