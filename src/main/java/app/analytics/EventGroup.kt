/*
 * Enumerates four event group constants, ending with UNRESTRICTED.
 */
package app.analytics

enum class EventGroup {
    SCREEN_VIEW,
    NAVIGATION_EVENT,
    TICKET_INTERACTION,
    UNRESTRICTED
}
