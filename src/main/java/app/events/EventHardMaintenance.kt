/*
 * Navigation event carrying HardMaintenance data at priority 12, disabled only on the hard
 * maintenance destination itself rather than any shared destination group.
 */
package app.events

import app.di.ViewIds
import cz.garrimex.sazkabet.maintenance.model.HardMaintenance

data class EventHardMaintenance(val hardMaintenance: HardMaintenance) : NavigationEvent(
    priority = 12,
    disabledDestinations = listOf(
        EventDestination.Destination(ViewIds.hardMaintenanceDestination),
    )
)
