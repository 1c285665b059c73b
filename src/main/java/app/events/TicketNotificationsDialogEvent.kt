package app.events

/**
 * After a placed bet: offers the ticket notifications settings dialog.
 */
data object TicketNotificationsDialogEvent : NavigationEvent(
    priority = 17,
    disabledDestinations = eventFilters + primaryDestinations
)
