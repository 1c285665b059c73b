/*
 * Defines an update event at priority 2 that carries the Update model and is disabled only on the
 * ViewIds.viewIdQ destination.
 */
package app.events

import app.di.ViewIds
import cz.garrimex.sazkabet.update.model.Update

data class EventUpdate(val update: Update) : NavigationEvent(
    priority = 2,
    disabledDestinations = listOf(EventDestination.Destination(ViewIds.viewIdQ))
)
