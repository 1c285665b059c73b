/*
 * Defines a soft maintenance event at priority 11 that carries its message and keeps
 * NavigationEvent's default disabled destinations.
 */
package app.events

import model.SoftInfoMessage

data class EventSoftMaintenance(val softMaintenance: SoftInfoMessage) : NavigationEvent(
    priority = 11
)
