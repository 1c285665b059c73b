/*
 * Sets the activity's requested orientation for each destination. The splash destination asks for
 * user-chosen landscape, and every other destination asks for user-chosen portrait.
 */
package app.navigation2

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle
import app.main.MainViewIds
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class OrientationChangeListener(
    private val activity: Activity
) : NavController.OnDestinationChangedListener {

    companion object {
        private const val defaultOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
        const val fallbackOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
    }

    private val orientationByDestination = mapOf(
        MainViewIds.SPLASH to ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE,
    )

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        val targetOrientation =
            orientationByDestination[destination.id] ?: defaultOrientation
        // requestedOrientation is written only when it differs. This avoids assigning the same
        // value on every navigation, since an assignment can make the platform re-evaluate the
        // activity's orientation.
        if (activity.requestedOrientation != targetOrientation) {
            activity.requestedOrientation = targetOrientation
        }
    }
}
