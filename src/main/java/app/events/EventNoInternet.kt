/*
 * Defines the no-internet navigation event at priority 14, disabled only on the ViewIds.viewIdM
 * destination.
 */
package app.events

import app.di.ViewIds

data object EventNoInternet: NavigationEvent(
    priority = 14,
    disabledDestinations = listOf(EventDestination.Destination(ViewIds.viewIdM))
)
