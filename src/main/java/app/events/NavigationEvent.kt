/*
 * Sealed base for navigation events, each with an integer priority and a list of destinations
 * where it is disabled, defaulting to eventFilters.
 */
package app.events

sealed class NavigationEvent(
    val priority: NavEventPriority, 
    val disabledDestinations: List<EventDestination> = eventFilters
)

typealias NavEventPriority = Int
