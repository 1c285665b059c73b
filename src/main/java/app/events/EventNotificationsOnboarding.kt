/*
 * Defines the notifications onboarding event at priority 10, disabled on the eventFilters plus
 * primaryDestinations destinations.
 */
package app.events

data object EventNotificationsOnboarding : NavigationEvent(
    priority = 10,
    disabledDestinations = eventFilters + primaryDestinations
)
