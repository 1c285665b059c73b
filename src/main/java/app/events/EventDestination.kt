package app.events

/**
 * An interface defining all possible contextual destinations for an event
 */
sealed interface EventDestination {
    /** Indicates that the event should be displayed within a snackbar. */
    data object PlacedBetSnackbar : EventDestination

    /** Indicates that the event should be displayed within a snackbar. */
    data object GameLimitsSnackbar : EventDestination

    /** Indicates that the event should be displayed within a popup. */
    data object CookiePopup : EventDestination

    /**
     * Indicates that the event should navigate to a specific route.
     * @constructor Creates a Destination with the given route identifier.
     */
    data class Destination(val navId: Int) : EventDestination

    /** A popup is being shown over the current destination. */
    data object Idle : EventDestination

    /** The current destination is hidden under a shown event. */
    data object Hidden : EventDestination

    /** A shown event has closed the way to further events until the destination changes. */
    data object Closed : EventDestination
}
