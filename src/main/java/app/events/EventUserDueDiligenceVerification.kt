/*
 * Defines the due diligence verification event at priority 9, disabled on eventFilters plus
 * primaryDestinations.
 */
package app.events

data object EventUserDueDiligenceVerification : NavigationEvent(
    priority = 9,
    disabledDestinations = eventFilters + primaryDestinations
)
