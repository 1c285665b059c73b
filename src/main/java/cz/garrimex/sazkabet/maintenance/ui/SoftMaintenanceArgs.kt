package cz.garrimex.sazkabet.maintenance.ui

import androidx.lifecycle.SavedStateHandle

/**
 * The soft maintenance dialog's argument: the message's text ("text") and the id it is stored
 * under ("id"); the main screen's action passes the text alone, which leaves the id empty.
 */
data class SoftMaintenanceArgs(val maintenance: SoftMaintenance) {

    data class SoftMaintenance(val id: String, val text: String)

    companion object {
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SoftMaintenanceArgs {
            val text = requireNotNull(savedStateHandle.get<String>("text")) { "Required argument \"text\" is missing" }
            return SoftMaintenanceArgs(SoftMaintenance(id = savedStateHandle.get<String>("id") ?: "", text = text))
        }
    }
}
