package maintenancemodel

import kotlinx.serialization.Serializable

/** The maintenance-notification answer: a hard maintenance, a soft info message, or neither. */
@Serializable
data class InfoMessageWrapperDto(
    val hardMaintenance: HardMaintenanceDto? = null,
    val softInfoMessage: SoftInfoMessageDto? = null,
)

@Serializable
data class HardMaintenanceDto(val message: String)

@Serializable
data class SoftInfoMessageDto(val apiId: String, val text: String, val frequency: Int)
