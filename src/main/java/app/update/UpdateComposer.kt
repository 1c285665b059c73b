/*
 * Decides from an update response and the installed version code whether an update is due.
 * Implementers supply compose; the defaults compare the forced and soft version thresholds.
 */
package app.update

import cz.garrimex.sazkabet.update.model.Update
import cz.garrimex.sazkabet.update.model.UpdateResponse

interface UpdateComposer {

    fun compose(updateResponse: UpdateResponse, versionCode: Int): Update

    fun isLatestVersion(updateResponse: UpdateResponse, versionCode: Int): Boolean =
        updateResponse.forcedVersion <= versionCode

    fun getUpdateMessage(
        updateResponse: UpdateResponse,
        versionCode: Int
    ): String {
        // A forced message wins over a soft one. For example, with forced 5, soft 7 and version 6,
        // the soft message is returned, or an empty string if it is null.
        return when {
            updateResponse.forcedVersion > versionCode && updateResponse.forcedMessage != null -> updateResponse.forcedMessage
            updateResponse.softVersion > versionCode && updateResponse.softMessage != null -> updateResponse.softMessage
            else -> ""
        }
    }

    fun isFullyUpToDate(updateResponse: UpdateResponse, versionCode: Int): Boolean =
        updateResponse.forcedVersion <= versionCode && updateResponse.softVersion <= versionCode

}
