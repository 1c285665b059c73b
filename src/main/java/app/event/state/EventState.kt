package app.event.state

/**
 * What an event's header shows: its start time, or how far the live event has gone in the form
 * that its sport keeps. The renderers match on every kind, so the set is closed.
 */
sealed interface EventState
