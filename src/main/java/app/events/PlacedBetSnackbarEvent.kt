package app.events

/**
 * A bet was placed: the main screen shows the placed-bet snackbar for it.
 */
data class PlacedBetSnackbarEvent(val betId: String?) : NavigationEvent(
    priority = 0,
)
