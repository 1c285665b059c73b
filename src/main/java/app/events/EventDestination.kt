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
     * @constructor Creates a NavDestination with the given route identifier.
     */
    data class NavDestination(val navId: Int) : EventDestination
}
