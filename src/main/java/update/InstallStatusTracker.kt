/*
 * Relays PackageInstaller result codes to observers through a shared flow, passing on only failure
 * codes.
 */
package update

import android.content.pm.PackageInstaller
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class InstallStatusTracker {
    /**
     * With no replay or buffer, a status emitted while nobody collects is dropped.
     */
    private val statusFlow: MutableSharedFlow<Int> = MutableSharedFlow()
    /**
     * STATUS_SUCCESS and STATUS_PENDING_USER_ACTION are not in this list, so they are never
     * forwarded.
     */
    private val validStatuses = listOf(
        PackageInstaller.STATUS_FAILURE,
        PackageInstaller.STATUS_FAILURE_ABORTED,
        PackageInstaller.STATUS_FAILURE_BLOCKED,
        PackageInstaller.STATUS_FAILURE_CONFLICT,
        PackageInstaller.STATUS_FAILURE_INCOMPATIBLE,
        PackageInstaller.STATUS_FAILURE_INVALID,
        PackageInstaller.STATUS_FAILURE_STORAGE,
    )

    val status: SharedFlow<Int>
        get() = statusFlow.asSharedFlow()

    suspend fun emitStatus(status: Int) {
        if (status in validStatuses) {
            statusFlow.emit(status)
        }
    }
}
