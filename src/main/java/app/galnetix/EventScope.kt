/*
 * Chooses which events a query covers, and ALL converts to null rather than a value.
 */
package app.galnetix

enum class EventScope {
    OPEN_EVENT,
    LIVE_EVENT,
    ALL,
}
