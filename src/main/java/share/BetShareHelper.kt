/*
 * Opens a share action for one bet. It passes the recipient string, the title, a bet subject line
 * and a formatted body to ActivityLinks.share. The body fills the bet id, player id, app version,
 * Android release and device name into the betBody resource.
 */
package share

import android.app.Activity
import android.os.Build
import app.device.deviceName
import links.ActivityLinks

class BetShareHelper(private val versionName: String) {
    fun shareBet(activity: Activity, playerId: String?, betId: String) {
        activity.getString(ShareStrings.shareRecipient).let { subject ->
            activity.getString(ShareStrings.shareTitle).let { title ->
                activity.getString(ShareStrings.betSubject, betId).let { text ->
                    val device = activity.deviceName()
                    // playerId may be null here, and it is passed unchanged as a format argument.
                    activity.getString(
                        ShareStrings.betBody,
                        betId,
                        playerId,
                        versionName,
                        Build.VERSION.RELEASE,
                        device
                    ).let { defaultText ->
                        ActivityLinks.share(
                            activity,
                            subject,
                            title,
                            text,
                            defaultText
                        )
                    }
                }
            }
        }
    }
}
