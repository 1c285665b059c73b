package app.maintenance

import app.events.EventHardMaintenance
import app.events.EventHideMaintenance
import app.events.EventSoftMaintenance
import app.events.NavigationEvent
import maintenance.MaintenanceRepository
import cz.garrimex.sazkabet.maintenance.model.HardMaintenance
import model.NoInfoMessage
import model.SoftInfoMessage
import java.util.concurrent.atomic.AtomicBoolean

class CheckMaintenanceUseCase(
    private val maintenanceRepository: MaintenanceRepository
) {

    /**
     * Any exception from the repository yields null, the same as NoMessage.
     */
    suspend operator fun invoke(): NavigationEvent? = runCatching {
        // getAndSet lets exactly one call, even among concurrent ones, see true. The flag is
        // cleared before the request, so a failed first call still uses it up.
        val firstCheck = isFirstCheck.getAndSet(false)
        val message = maintenanceRepository.getInfoMessage(firstCheck)
        // A hard maintenance that an earlier check reported and this one doesn't has ended: its
        // screen goes.
        if (message !is HardMaintenance && hardMaintenanceReported.getAndSet(false)) return@runCatching EventHideMaintenance
        when (message) {
            is SoftInfoMessage -> EventSoftMaintenance(message)
            is HardMaintenance -> EventHardMaintenance(message).also { hardMaintenanceReported.set(true) }
            NoInfoMessage -> null
            else -> null
        }
    }.getOrNull()

    private val hardMaintenanceReported = AtomicBoolean(false)

    private companion object {
        // Only the very first check in the process is reported as such to the repository.
        private val isFirstCheck = AtomicBoolean(true)
    }
}
