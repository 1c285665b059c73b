/*
 * Exception with a fixed message, thrown to signal that an event has finished.
 */
package event

class EventFinishedException : IllegalStateException("Event has finished")
