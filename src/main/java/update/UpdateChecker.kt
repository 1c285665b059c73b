/*
 * Turns a server update response and the installed version code into one of three results: no
 * update, an update through a distribution page, or a direct APK download.
 */
package update

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import cz.garrimex.sazkabet.update.model.DistributionPageUpdate
import cz.garrimex.sazkabet.update.model.DownloadApkUpdate
import cz.garrimex.sazkabet.update.model.NoUpdate
import cz.garrimex.sazkabet.update.model.Update
import cz.garrimex.sazkabet.update.model.UpdateResponse
import app.update.UpdateComposer

class UpdateChecker(
    private val context: Context,
) : UpdateComposer {

    /**
     * Read anew on every access, so a change in Play Services state is seen on the next compose
     * call; only ConnectionResult.SUCCESS counts as available.
     */
    private val isGooglePlayServicesAvailable: Boolean
        get() = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

    override fun compose(
        updateResponse: UpdateResponse,
        versionCode: Int,
    ): Update {
        if (isFullyUpToDate(updateResponse, versionCode)) return NoUpdate
        val distributionPageUrl = updateResponse.distributionPageUrl
        // The page route needs both Play Services and a URL; if either is missing, the code falls
        // back to the APK download.
        return if (isGooglePlayServicesAvailable && distributionPageUrl != null) {
            DistributionPageUpdate(
                allowSkip = isLatestVersion(updateResponse, versionCode),
                message = getUpdateMessage(updateResponse, versionCode),
                distributionPageUrl = distributionPageUrl,
            )
        } else {
            // A null downloadLink becomes an empty string, so an update result is still returned.
            DownloadApkUpdate(
                allowSkip = isLatestVersion(updateResponse, versionCode),
                message = getUpdateMessage(updateResponse, versionCode),
                downloadLink = updateResponse.downloadLink.orEmpty(),
            )
        }
    }
}
