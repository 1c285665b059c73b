/*
 * Sealed root of the events handed to the trigger receiver.
 */
package app.bet

sealed class TriggerEvent
