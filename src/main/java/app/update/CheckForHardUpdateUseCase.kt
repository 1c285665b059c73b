package app.update

import app.events.EventUpdate
import splash.AppStatus

/**
 * On resume: gives the update event when the update config demands an update the user can't skip.
 * Optional updates are offered only at start (splash); any failure gives null.
 */
class CheckForHardUpdateUseCase(
    private val updateDataSource: UpdateDataSource,
) {
    suspend operator fun invoke(): EventUpdate? = runCatching {
        val status = updateDataSource.checkForUpdates(VERSION_CODE)
        if (status is AppStatus.NeedUpdate && !status.update.allowSkip) EventUpdate(status.update) else null
    }.getOrNull()

    private companion object {
        /** The version the splash's status check reports too. */
        const val VERSION_CODE = 8923
    }
}
