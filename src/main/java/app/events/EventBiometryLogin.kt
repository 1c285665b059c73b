/*
 * Biometry login navigation event with priority 1, disabled on eventFilters plus
 * primaryDestinations.
 */
package app.events

data object EventBiometryLogin : NavigationEvent(
    priority = 1,
    disabledDestinations = eventFilters + primaryDestinations,
)
