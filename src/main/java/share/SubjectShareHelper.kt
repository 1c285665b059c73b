package share

import android.os.Build
import androidx.fragment.app.FragmentActivity
import app.device.deviceName
import links.ActivityLinks

/**
 * Class responsible for presenting the user a way to share the player id, app version and
 * device together with the given subject (a default subject unless a specific one is passed).
 */
class SubjectShareHelper(private val versionName: String) {

    /**
     * The default subject is resolved from the activity on each call, so it follows the activity's
     * current resources.
     */
    fun shareSubject(
        activity: FragmentActivity,
        playerId: String?,
        subject: String = activity.getString(ShareStrings.defaultSubject)
    ) {

        // When there is no player id, a placeholder string takes its place in the body.
        val playerOrSubject = playerId ?: activity.getString(ShareStrings.noPlayerId)

        val device = activity.deviceName()

        // The format arguments must stay in the order shareBody's placeholders expect.
        ActivityLinks.share(
            activity,
            activity.getString(ShareStrings.shareRecipient),
            activity.getString(ShareStrings.shareTitle),
            subject,
            activity.getString(
                ShareStrings.shareBody,
                playerOrSubject,
                versionName,
                Build.VERSION.RELEASE,
                device
            )
        )
    }

}
