package cz.garrimex.sazkabet.maintenance.ui

import androidx.lifecycle.SavedStateHandle
import cz.garrimex.sazkabet.maintenance.model.HardMaintenance

/**
 * The hard maintenance screen's argument: the maintenance message, passed as its text ("text").
 */
data class HardMaintenanceArgs(val message: HardMaintenance) {

    companion object {
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HardMaintenanceArgs {
            val text = requireNotNull(savedStateHandle.get<String>("text")) { "Required argument \"text\" is missing" }
            return HardMaintenanceArgs(HardMaintenance(text))
        }
    }
}
